/*
 * First step of changing the phone number, which proves ownership of the current number by SMS
 * code. The number comes from PreferencesLocalUtils.getUserId and is shown masked and highlighted
 * in tvContent. Tapping tvYzm starts a 60-second countdown on it and asks UpdatePhone1Presenter to
 * send a code. btnNext, enabled only while the code field has text, passes the number and trimmed
 * code to checkVCode.
 */
package com.elrivia.help.activity.mine.info;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.mine.info.presenter.UpdatePhone1Presenter;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.CountDownTimerUtils;
import com.gallenix.common.util.PreferencesLocalUtils;

/**
 * 修改手机号验证手机号码,将验证码直接输入
 */
public class UpdatePhone1Activity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvYzm)
    TextView tvYzm;
    @BindView(R.id.btnNext)
    Button btnNext;
    private String phone;
    /**
     * Holds only the most recently started countdown, which is the one stopped in onDestroy.
     */
    private CountDownTimerUtils yzmTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The stored user id serves as the phone number both for display and for the code
        // requests.
        phone = PreferencesLocalUtils.getUserId(activity);
        tvTitle.setText("更换手机号");
        String mobilePhone = phone;
        // Only an 11-character number is masked: "13812345678" becomes "138" + "******" + "78",
        // still 11 characters; any other length is shown unchanged.
        if (!TextUtils.isEmpty(mobilePhone) && mobilePhone.length() == 11) {
            mobilePhone = mobilePhone.substring(0, 3) + "******" + mobilePhone.substring(9);
        }
        String msg = "本次操作需要短信验证确认，请输入" + mobilePhone + "收到的短信验证码";
        SpannableString spannableString = new SpannableString(msg);
        // Offset 16 is the length of the text before the number: 12 characters, a full-width comma
        // and "请输入". The span therefore covers exactly mobilePhone.length() characters of the
        // number.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4DA0F3")),
                16, 16 + mobilePhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; the button is enabled only when the trimmed code is
                // non-empty, so whitespace alone keeps it disabled.
                if ("".equals(etYzm.getText().toString().trim())) {
                    btnNext.setBackgroundResource(R.drawable.common_button_bg_no_click);
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.common_button_bg_def);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ivBack, R.id.btnNext, R.id.tvYzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnNext:
                doNext();
                break;
            case R.id.tvYzm:
                getYzmAndPost();
                break;
        }
    }

    /**
     * 下一步
     */
    private void doNext() {
        // Checks the untrimmed text, while getYzmIfOk sends the trimmed code.
        if (TextUtils.isEmpty(etYzm.getText().toString())) {
            ToastUtil.showMessage(R.string.toast_input_yzm);
            return;
        }
        getYzmIfOk();
    }

    /**
     * 获取验证码
     */
    private void getYzmAndPost() {
        // 60000 ms total with a 1000 ms tick, so tvYzm counts down for 60 seconds, using the two
        // colors for the clickable and counting states.
        yzmTimer = new CountDownTimerUtils(tvYzm, 60000, 1000, activity.getResources().getColor(R.color.color_yzm_click),
                activity.getResources().getColor(R.color.color_no_click));
        yzmTimer.start();
        // The countdown starts before the request goes out, whatever the server later answers.
        getYzmFromServer();
    }

    /**
     * 获取验证码
     */
    private void getYzmFromServer() {
        new UpdatePhone1Presenter(this, this).sendVCode(server, mRetrofitManager, phone);
    }

    /**
     * 进行校验
     */
    private void getYzmIfOk() {
        new UpdatePhone1Presenter(this, this).checkVCode(server, mRetrofitManager, phone, etYzm.getText().toString().trim());
    }

    /**
     * 当前activity布局
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_mine_info_update_phone_1;
    }

    @Override
    protected void onDestroy() {
        if (yzmTimer != null) {
            // Stops the countdown so that it no longer updates tvYzm after the screen is
            // destroyed.
            yzmTimer.clean();
        }
        super.onDestroy();
    }
}
