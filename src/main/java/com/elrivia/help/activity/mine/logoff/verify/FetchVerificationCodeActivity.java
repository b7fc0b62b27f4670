/*
 * Runs the second log-off step: it shows the masked account phone, sends a verification code and
 * submits that code to log off. pageStatus switches one layout between the fetch view and the
 * confirm view. The back key and the back icon both return from confirm to fetch before closing.
 * Sends go through FetchVCPresenter, whose onSendValidCode callback starts a 60-second countdown
 * on the resend text, and canSendCode refuses sends while seconds remain. The confirm button is
 * clickable only for exactly six trimmed characters, and log-off success hands off to
 * AppModuleUtil.logOutAfterDo.
 */
package com.elrivia.help.activity.mine.logoff.verify;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.common.util.CountDownTimerUtils;

public class FetchVerificationCodeActivity extends MvpActivity<FetchCodeContract.Presenter> implements FetchCodeContract.View {

    /**
     * LogOffActivity matches this request code in onActivityResult to close itself on RESULT_OK.
     */
    public static final int RC_CODE = 1234;

    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, FetchVerificationCodeActivity.class);
        activity.startActivityForResult(intent, RC_CODE);
    }

    //验证码的输入长度为6位数
    private static final int VALID_CODE_LENGTH = 6;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvCustPhone)
    TextView tvCustPhone;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.etValidCodeView)
    EditText etValidCodeView;
    @BindView(R.id.tvReFetch)
    TextView tvReFetch;
    @BindView(R.id.rtvFetch)
    TextView rtvFetch;
    @BindView(R.id.rtvConfirm)
    TextView rtvConfirm;
    @BindView(R.id.rtv_code)
    TextView rtv_code;

    private static final int STATUS_FETCH = 0;//索取验证码的初始化状态
    private static final int STATUS_CONFIRM = 1;//索取验证码之后的页面展示

    /**
     * Starts in the fetch view; switchViewTo is the only place this value changes.
     */
    private int pageStatus = STATUS_FETCH;

    /**
     * Null until the first successful send; it is replaced on every later send and cleaned in
     * onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    private String phoneNum = "";//客户的手机号码
    private String secretPhoneNum = "";//隐藏之后的账号手机号

    @Override
    public void initialize() {
        tvTitle.setText("注销账号");
        phoneNum = DoctorManager.getInstance().getSession().getUserPhone();
        secretPhoneNum = formSecretPhoneNumber(phoneNum);
        changButtonState(rtvFetch, true);
        switchViewTo(STATUS_FETCH);
        etValidCodeView.addTextChangedListener(textWatcher);
    }

    @Override
    public FetchVCPresenter initPresenter() {
        return new FetchVCPresenter(this);
    }

    private String formSecretPhoneNumber(String phone) {
        // A number that is null, empty or six characters or fewer is not masked but replaced by an
        // empty string.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            int pos;
            StringBuilder sb = new StringBuilder();
            char tmp;
            for (int i = 0; i < phone.length(); i++) {
                tmp = phone.charAt(i);
                pos = i + 1;
                // Positions are 1-based, so characters four to seven become stars: 12345678901
                // gives 123****8901.
                if (pos >= 4 && pos <= 7) {
                    sb.append('*');
                } else {
                    sb.append(tmp);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * The hardware back key is consumed and takes the same path as the back icon, so from the
     * confirm view it returns to the fetch view instead of closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ignored in the fetch view, where the input is hidden. In the confirm view, for
            // example, "12345 " trims to five characters and keeps confirm grey.
            if (pageStatus == STATUS_CONFIRM) {
                if (etValidCodeView.getEditableText().toString().trim().length() == VALID_CODE_LENGTH) {
                    changButtonState(rtvConfirm, true);
                } else {
                    changButtonState(rtvConfirm, false);
                }
            }
        }
    };

    private boolean canSendCode() {
        // A remaining count of zero means the previous countdown has finished; with no timer yet,
        // sending is allowed.
        if (mCountDownTimerUtils != null && mCountDownTimerUtils.getRemainSecond() != 0) {
            if (mCountDownTimerUtils != null) {
                ToastUtil.showMessage("再过" + mCountDownTimerUtils.getRemainSecond() + "秒可重新获取验证码");
            }
            return false;
        }
        return true;
    }

    /**
     * Used for both the fetch and confirm buttons, so background colour and clickability always
     * change together.
     */
    private void changButtonState(TextView chagView, boolean isEnable) {
        if (isEnable) {
            chagView.setBackground(getResources().getDrawable(R.drawable.bg_ll_radius_blue_50dp));
            chagView.setClickable(true);
        } else {
            chagView.setBackground(getResources().getDrawable(R.drawable.bg_ll_radius_gray_50dp));
            chagView.setClickable(false);
        }
    }

    @OnClick({R.id.ivBack, R.id.rtvConfirm, R.id.tvReFetch, R.id.rtvFetch})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                backAction();
                break;
            case R.id.rtvConfirm:
                // Sends the trimmed input; the screen then waits for onLogoutSuccess or an error
                // toast.
                mPresenter.logoutApp(phoneNum, etValidCodeView.getEditableText().toString().trim());
                break;
            case R.id.tvReFetch:
                // A resend stays in the confirm view; calling switchViewTo again also re-checks
                // the confirm button.
                if (canSendCode()) {
                    mPresenter.sendCode(phoneNum);
                    switchViewTo(STATUS_CONFIRM);
                }
                break;
            case R.id.rtvFetch:
                if (canSendCode()) {
                    mPresenter.sendCode(phoneNum);
                }
                // The confirm view is shown even when canSendCode refuses. Going back during a
                // countdown and tapping fetch reopens the input without sending.
                switchViewTo(STATUS_CONFIRM);
                break;
        }
    }

    private void switchViewTo(int status) {
        pageStatus = status;
        if (status == STATUS_FETCH) {//显示获取验证码的页面
            tvMainTitle.setText("身份验证");
            tvSubTitle.setText("请使用一下手机号码接收短信，以验证身份");
            //内容的设置
            tvCustPhone.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            rtvFetch.setVisibility(View.VISIBLE);
            tvCustPhone.setText(secretPhoneNum);

            //隐藏掉验证码的客户数据
            etValidCodeView.setVisibility(View.GONE);
            tvReFetch.setVisibility(View.GONE);
            rtvConfirm.setVisibility(View.GONE);
        } else {
            tvMainTitle.setText("请输入验证码");
            tvSubTitle.setText("验证码已发送到+86" + secretPhoneNum);

            //验证码出场
            etValidCodeView.setVisibility(View.VISIBLE);
            tvReFetch.setVisibility(View.VISIBLE);
            rtvConfirm.setVisibility(View.VISIBLE);
            // Re-applies the six-character rule, because text typed earlier survives switching
            // back and forth between the views.
            changButtonState(rtvConfirm, etValidCodeView.getEditableText().toString().trim().length() == VALID_CODE_LENGTH);

            //隐藏之前的视图
            tvCustPhone.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            rtvFetch.setVisibility(View.GONE);
        }
    }

    private void backAction() {
        // Going back from confirm keeps the typed code and any running countdown.
        if (pageStatus == STATUS_CONFIRM) {
            //返回展示第一页面
            switchViewTo(STATUS_FETCH);
        } else {
            //真正的退出操作
            finish();
        }
    }

    @Override
    public void onSendValidCode() {
        //重新开始重发倒计时
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.clean();
            mCountDownTimerUtils = null;
        }
        // Sixty seconds, ticking each second on tvReFetch, with two colours passed to
        // CountDownTimerUtils.
        mCountDownTimerUtils = new CountDownTimerUtils(tvReFetch, 60000, 1000,
                getResources().getColor(R.color.color_yzm_click), getResources().getColor(R.color.color_no_click));
        mCountDownTimerUtils.start();
    }

    @Override
    public void onLogoutSuccess(Boolean isSuccess) {
        // The Boolean is not checked here; any successful response leads straight to
        // AppModuleUtil.logOutAfterDo.
        AppModuleUtil.logOutAfterDo(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fetch_vc;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views go away, so it no longer updates tvReFetch.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.clean();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }


}
