/*
 * Edits a single text of up to 200 characters in one of two modes: a personal introduction, or a
 * review of a patient for a date when both review extras are present. onCreate reads the intent
 * extras and fixes the mode before initView sets the title, hint, prefilled text and a live
 * character counter. Submitting validates the text and hands it to a new PersonIntroducePresenter,
 * which uploads it and finishes this activity on a true response.
 */
package com.elrivia.help.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.util.StringUtils;

public class PersonIntroduceActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.btnDo)
    Button btnDo;

    /**
     * Prefill text from the "bundle" extra; it stays empty when the intent carries no extras.
     */
    private String introduceStr = "";
    private String reviewPatientId;
    private String reviewDate;
    /**
     * True only when both reviewPatientId and reviewDate are non-empty; it decides the title, the
     * hint and which presenter call doPost makes.
     */
    private Boolean isReview = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            introduceStr = getIntent().getExtras().getString("bundle");
            reviewPatientId = getIntent().getExtras().getString("reviewPatientId");
            reviewDate = getIntent().getExtras().getString("reviewDate");
            if (TextUtils.isEmpty(reviewPatientId) || TextUtils.isEmpty(reviewDate)) {
                isReview = false;
            } else {
                isReview = true;
            }
        }

        initView();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_person_introduce;
    }

    private void initView() {
        if (isReview) {
            tvTitle.setText("点评");
            etContent.setHint("请输入点评内容");
        } else {
            tvTitle.setText("个人介绍");
            etContent.setHint("请输入您的个人介绍");
        }
        // The counter is set by hand here because the watcher is added only after setText, so the
        // prefill would not update it. A 250-character prefill shows 200/200, and a 30-character
        // one shows 30/200.
        if (!TextUtils.isEmpty(introduceStr)) {
            etContent.setText(StringUtils.setStringAll(introduceStr));
            int length = introduceStr.length();
            if (length >= 200) {
                tvNum.setText("200/200");
            } else {
                tvNum.setText(length + "/200");
            }
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters of the current text after every edit, whitespace included.
                int length = s.length();
                tvNum.setText(length + "/200");
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.btnDo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnDo:
                doPost();
                break;
            default:
                break;
        }
    }

    private void doPost() {
        // Whitespace-only text counts as empty and is rejected. The 200 limit is checked on the
        // untrimmed text, while the text sent to the server is trimmed.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtil.showMessage("请至少输入10个汉字以上");
        } else if (etContent.getText().toString().length() > 200) {
            ToastUtil.showMessage("最多输入200个汉字");
        } else {
            // A fresh presenter is built for each submit and holds this activity so it can close
            // it after a successful upload; server and mRetrofitManager are inherited fields.
            if (this.isReview) {
                new PersonIntroducePresenter(this, this).updateReview(server, mRetrofitManager,
                        etContent.getText().toString().trim(), reviewPatientId, reviewDate);
            } else {
                new PersonIntroducePresenter(this, this).updateDoctorMessage(server, mRetrofitManager,
                        etContent.getText().toString().trim());
            }
        }
    }
}
