/*
 * Shows an email address passed in through the "email" extra and lets the user edit it. On confirm
 * it checks the trimmed text lightly and submits it through EmailMainPresenter.
 */
package com.elrivia.help.activity.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.mine.info.presenter.EmailMainPresenter;
import com.elrivia.help.util.toast.ToastUtil;

public class EmailMainActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Launch helper; the given email, possibly null, travels as the "email" extra that initView
     * reads.
     */
    public static void actionStart(Context context, String email) {
        Intent intent = new Intent(context, EmailMainActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    /**
     * 重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        tvTitle.setText("邮箱");
        String email = getIntent().getStringExtra("email");
        // A missing extra arrives as null and is shown as an empty field instead.
        setEtEmailView(email == null ? "" : email);
    }

    /**
     * etEmail 设置显示
     * @param email 邮箱
     */
    private void setEtEmailView(String email){
        etEmail.setText(email);
    }

    @OnClick({R.id.btnOk, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                //提交数据
                doPostUpdateEmail();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void doPostUpdateEmail() {
        // The only rules are non-empty after trimming and containing "@", so "a@b" passes while
        // "ab" or "   " shows the toast and stops.
        if (TextUtils.isEmpty(etEmail.getText().toString().trim()) || !etEmail.getText().toString().trim().contains("@")) {
            ToastUtil.showMessage("您输入的邮箱地址不符合要求，请确认后从新输入！");
            return;
        }
        // The trimmed text is sent, so surrounding spaces typed by the user never reach the
        // presenter.
        new EmailMainPresenter(this, this).updateDoctorMessage(server, mRetrofitManager, etEmail.getText().toString().trim());
    }

    /**
     * 当前activity布局
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_mine_info_email;
    }

}
