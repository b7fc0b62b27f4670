/*
 * Password-recovery screen: phone, SMS code, new password and confirmation, with two eye toggles
 * and a countdown on the get-code button. The activity holds only views and UI setters. A fresh
 * RetrievePasswordPresenter is built for each action, and it reads the fields back through the
 * trimmed getters. Toggle state lives in the ActivityBean that initialize stores on the activity,
 * so onCreate must run initialize before any eye click.
 */
package com.elrivia.help.activity.common.retrieve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.retrieve.param.ActivityBean;
import com.elrivia.help.activity.common.retrieve.presenter.RetrievePasswordPresenter;
import com.gallenix.common.util.CountDownTimerUtils;

public class RetrievePasswordActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.iv_eyes_again)
    ImageView ivEyesAgain;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    /**
     * Set by the presenter's initialize; it stays null until onCreate has run it.
     */
    private ActivityBean bean;
    /**
     * Kept so that onDestroy can clean up a running countdown. It stays null until a code has been
     * sent.
     */
    private CountDownTimerUtils yzmTimer;

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    /**
     * The phone string goes under the "phone" extra, which the presenter's initialize reads to
     * prefill the phone field.
     */
    public static void actionStart(Context context, String bundle) {
        Intent intent = new Intent(context, RetrievePasswordActivity.class);
        intent.putExtra("phone", bundle);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetrievePasswordPresenter retrievePasswordPresenter = new RetrievePasswordPresenter(this, this);
        retrievePasswordPresenter.initialize();
    }

    /**
     * 标题
     *
     * @param title 标题
     */
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    /**
     * 手机号
     *
     * @param phone 手机号
     */
    public void setEtPhoneView(String phone, TextWatcher mTextWatcher) {
        // The text is set before the watcher is added, so the prefill does not fire the watcher.
        // initialize then calls setTvGet itself for the starting state.
        etPhone.setText(phone);
        etPhone.addTextChangedListener(mTextWatcher);
    }

    /**
     * 验证码
     *
     * @param mTextWatcher mTextWatcher
     */
    public void setEtCodeView(TextWatcher mTextWatcher) {
        etCode.addTextChangedListener(mTextWatcher);
    }

    /**
     * 密码
     *
     * @param mTextWatcher mTextWatcher
     */
    public void setEtPasswordView(TextWatcher mTextWatcher) {
        etPassword.addTextChangedListener(mTextWatcher);
    }

    /**
     * 确认密码
     *
     * @param mTextWatcher mTextWatcher
     */
    public void setEtPasswordAgainView(TextWatcher mTextWatcher) {
        etPasswordAgain.addTextChangedListener(mTextWatcher);
    }

    /**
     * All four getters trim, so every length rule in the presenter counts trimmed text. For
     * example, " 13800000000 " counts as 11.
     */
    public String getEtPhoneView() {
        return etPhone.getText().toString().trim();
    }

    public String getEtCodeView() {
        return etCode.getText().toString().trim();
    }

    public String getEtPasswordView() {
        return etPassword.getText().toString().trim();
    }

    public String getEtPasswordAgainView() {
        return etPasswordAgain.getText().toString().trim();
    }

    /**
     * 获取验证码
     *
     * @param disabled true 不可点击
     */
    public void setTvGet(boolean disabled) {
        int buttonColor = ContextCompat.getColor(context, R.color.c_c4cad3);
        int clickColor = ContextCompat.getColor(context, R.color.c_4da0f3);

        // Disabled means grey text and no clicks. Enabled means the click color and clicks
        // allowed.
        tvGet.setTextColor(disabled ? buttonColor : clickColor);
        tvGet.setEnabled(!disabled);
    }

    /**
     * setIvEyesView 密码
     *
     * @param visible true=显示
     */
    public void setIvEyesView(boolean visible) {
        Drawable openEyes = ContextCompat.getDrawable(context, R.mipmap.open_eyes);
        Drawable closedEyes = ContextCompat.getDrawable(context, R.mipmap.close_eyes);
        // visible true shows the open-eye icon and plain text. False shows the closed eye and
        // masked text.
        ivEyes.setImageDrawable(visible ? openEyes : closedEyes);
        changeInputVisible(etPassword, visible);
    }

    /**
     * setIvEyesAgainView 确认密码
     *
     * @param visible true=显示
     */
    public void setIvEyesAgainView(boolean visible) {
        Drawable openEyes = ContextCompat.getDrawable(context, R.mipmap.open_eyes);
        Drawable closedEyes = ContextCompat.getDrawable(context, R.mipmap.close_eyes);
        ivEyesAgain.setImageDrawable(visible ? openEyes : closedEyes);
        changeInputVisible(etPasswordAgain, visible);
    }

    /**
     * 确定按钮
     *
     * @param enabled true=可点击
     */
    public void setBtnFinishView(boolean enabled) {
        // The background and the enabled state change together, so the look always matches whether
        // the button responds.
        btnFinish.setBackgroundResource(enabled ? R.drawable.common_button_bg_def : R.drawable.common_button_bg_no_click);
        btnFinish.setEnabled(enabled);
    }

    /**
     * 显示密码
     *
     * @param editText editText
     * @param visible  true = 显示
     */
    private void changeInputVisible(EditText editText, boolean visible) {
        // 明文密码 : 文本密码
        editText.setInputType(visible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        //始终让光标在最后面
        Spannable text = editText.getText();
        // The caret goes to text.length(). For "abc" it sits after the third character.
        if (text != null)
            Selection.setSelection(text, text.length());
    }

    /**
     * 60秒倒计时
     */
    public void timerStart() {
        // 60000 ms total with 1000 ms ticks gives 60 updates on tvGet, using the two given colors.
        yzmTimer = new CountDownTimerUtils(tvGet, 60000, 1000, context.getResources().getColor(R.color.color_yzm_click), context.getResources().getColor(R.color.color_no_click));
        yzmTimer.start();
    }

    @OnClick({R.id.iv_eyes, R.id.iv_eyes_again, R.id.tv_get, R.id.btnFinish, R.id.ivBack})
    public void onViewClicked(View view) {
        // Each case builds its own presenter. Any state that must last between clicks therefore
        // has to live in the activity or its bean.
        switch (view.getId()) {
            case R.id.iv_eyes:
                //是否显示密码
                new RetrievePasswordPresenter(this, this).enterPasswordView();
                break;
            case R.id.iv_eyes_again:
                //是否显示密码
                new RetrievePasswordPresenter(this, this).enterPasswordAgainView();
                break;
            case R.id.tv_get:
                //获取验证码
                new RetrievePasswordPresenter(this, this).getCodePost();
                break;
            case R.id.btnFinish:
                //确定
                retrievePassword();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * 获取验证码网络请求
     */
    public void getRetrievePasswordVCode() {
        // server and mRetrofitManager are not declared here and come from BaseActivity. The
        // presenter calls this only after the phone passes its format check.
        new RetrievePasswordPresenter(this, this).getRetrievePasswordVCode(server, mRetrofitManager, getEtPhoneView());
    }

    /**
     * 找回密码
     */
    public void retrievePassword() {
        // disposeParam runs twice. The first call only checks for null. The second re-reads the
        // fields and builds the bean that is sent.
        RetrievePasswordPresenter presenter = new RetrievePasswordPresenter(this, this);
        //数据校验
        if (presenter.disposeParam() == null)
            return;
        presenter.retrievePassword(server, mRetrofitManager, presenter.disposeParam());
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested, hence the check.
        if (yzmTimer != null) {
            yzmTimer.clean();
        }
        super.onDestroy();
    }
}
