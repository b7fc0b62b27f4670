/*
 * Login screen that takes a phone number plus a verification code or a password, and also leads to
 * registration, password retrieval and the agreement page. Most buttons first ask
 * EnvironmentHelper for the app environment and continue only on success or when no check is
 * needed. LoginPresenter switches between the two login methods by rewriting labels and input
 * fields through the public setters, and it sends codes. LoginHelper performs the login itself. On
 * first use a consent dialog must be accepted before vendor SDKs are initialised and permissions
 * are checked.
 */
package com.elrivia.help.activity.common.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.login.presenter.LoginPresenter;
import com.elrivia.help.activity.common.retrieve.RetrievePasswordActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.version.VersionEnvironmentResponse;
import com.elrivia.help.http.EnvironmentHelper;
import com.elrivia.help.http.LoginHelper;
import com.elrivia.help.util.MntAppUtils;
import com.elrivia.help.util.VersionUpdateUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.DealDialog;
import com.elrivia.help.view.listener.LogLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.gallenix.common.register.Register1Activity;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.common.util.CountDownTimerUtils;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.util.IntentUtils;
import com.veltaren.DoctorApplication;

public class LoginWithYzmActivity extends BaseActivity {
   
    @BindView(R.id.iv_app_icon)
    ImageView imLogo;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvYzm)
    TextView tvYzm;
    @BindView(R.id.tvRetrieve)
    TextView tvRetrieve;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Alias of this activity, used where anonymous listeners need a Context.
     */
    private Activity mActivity = this;
    /**
     * Agreement checkbox state; it starts unchecked and must be true before login goes ahead.
     */
    private boolean isCheck = false;
    /**
     * Created on the first onResume that needs it and never reset, so the dialog is shown at most
     * once per activity instance.
     */
    private DealDialog dealDialog;
    /**
     * Countdown on the code button; it is null until a code is first requested and is released in
     * onDestroy.
     */
    private CountDownTimerUtils yzmTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version check starts before the views are set up, and VersionUpdateUtil handles its
        // result.
        new VersionUpdateUtil(mRetrofitManager, this).getMaxVersion();
        init();
        // Permissions are prepared here only when the first-guide flag is false; otherwise the
        // consent dialog shown from onResume does it after confirmation.
        if (!PreferencesLocalUtils.getIfFirstGuide(mActivity)) {
            initPermission();
        }

        // init has already filled the field with the trimmed saved id, so this second write
        // replaces it with the untrimmed value.
        if (!TextUtils.isEmpty(PreferencesLocalUtils.getUserId(mActivity))) {
            etUsername.setText(PreferencesLocalUtils.getUserId(mActivity));
        }
    }

    /**
     * Only clears the inherited needPermissions list; nothing is added to it here.
     */
    private void initPermission() {
        needPermissions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every resume, so on first use the consent dialog appears
        // before any other interaction.
        if (PreferencesLocalUtils.getIfFirstGuide(mActivity)) {
            dealDialog();
        }
    }

    private void init() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
        etUsername = findViewById(R.id.etUsername);
        // The login button is enabled only while the trimmed phone text is non-empty: "  "
        // disables it and "1" enables it.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(etUsername.getText().toString().trim())) {
                    btnLogin.setBackgroundResource(R.drawable.common_button_bg_no_click);
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.common_button_bg_def);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        MntAppUtils.setTextViewUnderline(tvRegister);
        String userId = PreferencesLocalUtils.getUserId(mActivity);
        if (!TextUtils.isEmpty(userId)) {
            etUsername.setText(userId.trim());
        }

        ivCheck = findViewById(R.id.iv_check);
        ivCheck.setImageResource(R.drawable.choose_none);
        // Toggles the agreement flag and its icon; btnLogin checks isCheck before doing anything.
        ivCheck.setOnClickListener(v -> {
            if (isCheck) {
                isCheck = false;
                ivCheck.setImageResource(R.drawable.choose_none);
            } else {
                isCheck = true;
                ivCheck.setImageResource(R.drawable.choose_ture);
            }
        });
        imLogo.setOnLongClickListener(new LogLongClickListener());
        // Blankj's multi-click listener calls onTriggerClick after ten consecutive taps, which
        // opens this app's system settings page; fewer taps do nothing.
        imLogo.setOnClickListener(new ClickUtils.OnMultiClickListener(10) {
            @Override
            public void onTriggerClick(View v) {
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });
    }

    public void setTvAccountView(String string) {
        tvAccount.setText(string);
    }

    /**
     * Only the hint changes; any phone number already typed is kept.
     */
    public void setEtUsername(String string) {
        etUsername.setHint(string);
    }

    public void setTvCodeView(String string) {
        tvCode.setText(string);
    }

    /**
     * Clears the field, sets its hint, then switches its mode: true allows 6 characters shown in
     * clear text, and false allows 20 characters masked as a password.
     */
    public void setEtYzmView(String string, boolean number) {
        etYzm.setText("");
        etYzm.setHint(string);
        etYzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number ? 6 : 20)});
        changeInputVisible(etYzm, number);
    }

    public void setTvYzmView(boolean visibility) {
        tvYzm.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTvRetrieveView(boolean visibility) {
        tvRetrieve.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTvMethodView(String string) {
        tvMethod.setText(string);
    }

    /**
     * The trimmed label is compared with fixed strings in doLogin to choose both the prompt and
     * the login type.
     */
    public String getTvMethodView() {
        return tvMethod.getText().toString().trim();
    }

    public String getEtUsernameView() {
        return etUsername.getText().toString().trim();
    }

    /**
     * Changing the input type can move the cursor, so the selection is put back at the end of the
     * current text.
     */
    private void changeInputVisible(EditText editText, boolean number) {
        editText.setInputType(number ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Spannable spanText = editText.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * Every click except the agreement link and the method switch first runs the environment
     * check. Success and no-need both continue, and an error only shows a toast.
     */
    @OnClick({R.id.tvRegister, R.id.tvRetrieve, R.id.btnLogin, R.id.tv_method, R.id.tvYzm, R.id.llTkAndYs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTkAndYs:
                onDealClick();
                break;
            case R.id.btnLogin:
                // The agreement must be ticked before the environment check even starts.
                if (!isCheck) {
                    ToastUtil.showMessage("请阅读服务协议并勾选");
                    return;
                }

                new EnvironmentHelper().getAppVersionEnvironment(LoginWithYzmActivity.this, new EnvironmentHelper.OnEnvironmentListener() {

                    @Override
                    public void onEnvironmentSuccess(VersionEnvironmentResponse response) {
                        doLogin();
                    }

                    @Override
                    public void onEnvironmentError() {
                        ToastUtil.showMessage("获取环境信息失败");
                    }

                    @Override
                    public void onEnvironmentNoNeed() {
                        doLogin();
                    }
                });
                break;
            case R.id.tvYzm:
                new EnvironmentHelper().getAppVersionEnvironment(LoginWithYzmActivity.this, new EnvironmentHelper.OnEnvironmentListener() {

                    @Override
                    public void onEnvironmentSuccess(VersionEnvironmentResponse response) {
                        getYzmAndPost();
                    }

                    @Override
                    public void onEnvironmentError() {
                        ToastUtil.showMessage("获取环境信息失败");
                    }

                    @Override
                    public void onEnvironmentNoNeed() {
                        getYzmAndPost();
                    }
                });
                break;
            case R.id.tvRetrieve:
                new EnvironmentHelper().getAppVersionEnvironment(LoginWithYzmActivity.this, new EnvironmentHelper.OnEnvironmentListener() {

                    @Override
                    public void onEnvironmentSuccess(VersionEnvironmentResponse response) {
                        retrievePassword();
                    }

                    @Override
                    public void onEnvironmentError() {
                        ToastUtil.showMessage("获取环境信息失败");
                    }

                    @Override
                    public void onEnvironmentNoNeed() {
                        retrievePassword();
                    }
                });
                break;
            case R.id.tvRegister:

                new EnvironmentHelper().getAppVersionEnvironment(LoginWithYzmActivity.this, new EnvironmentHelper.OnEnvironmentListener() {

                    @Override
                    public void onEnvironmentSuccess(VersionEnvironmentResponse response) {
                        IntentUtils.startActivity(mActivity, Register1Activity.class, false);
                    }

                    @Override
                    public void onEnvironmentError() {
                        ToastUtil.showMessage("获取环境信息失败");
                    }

                    @Override
                    public void onEnvironmentNoNeed() {
                        IntentUtils.startActivity(mActivity, Register1Activity.class, false);
                    }
                });
                break;
            case R.id.tv_method:
                // A new presenter is made on each click; it rewrites labels and fields through the
                // setters above.
                new LoginPresenter(this).switchMethodView();
                break;
        }
    }

    private void retrievePassword() {
        // Passes the trimmed phone text as it stands, even if it is empty or invalid; nothing is
        // checked here.
        RetrievePasswordActivity.actionStart(this, getEtUsernameView());
    }

    /**
     * Validation runs in order: phone format first, then a non-empty second field, and only then
     * the login request.
     */
    private void doLogin() {
        if (!AppModuleUtil.validatePhoneNumber(mActivity, etUsername.getText().toString()))
            return;
        if (TextUtils.isEmpty(etYzm.getText().toString())) {
            // The prompt asks for a password when the method label equals the first fixed string,
            // and for a code otherwise.
            ToastUtil.showMessage(getTvMethodView().equals("手机动态密码登录") ? mActivity.getResources().getString(R.string.toast_input_password) : mActivity.getResources().getString(R.string.toast_input_yzm));
            return;
        }

        LoginHelper helper = new LoginHelper(this, mActivity);
        // One fixed label maps to type 1, and any other label text maps to type 2.
        int loginType = getTvMethodView().equals("麦芽账号登录") ? 1 : 2;
        helper.login(etUsername.getText().toString().trim(), etYzm.getText().toString().trim(), loginType, server, mRetrofitManager);
    }

    public void getYzmAndPost() {
        // The blankj exact-mobile regex rejects a bad number before any timer or request starts.
        if (!RegexUtils.isMobileExact(etUsername.getText().toString().trim())) {
            ToastUtil.showMessage("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request is sent, so it runs whatever the request's
        // outcome.
        yzmTimer = new CountDownTimerUtils(tvYzm, 60000, 1000, mActivity.getResources().getColor(R.color.color_yzm_click)
                , mActivity.getResources().getColor(R.color.color_no_click));
        yzmTimer.start();
        new LoginPresenter(this, this).sendLoginVCode(server, mRetrofitManager, etUsername.getText().toString().trim());
    }

    /**
     * Builds and shows the consent dialog only if it has never been created on this instance.
     */
    private void dealDialog() {
        if (dealDialog == null) {
            dealDialog = new DealDialog();
            dealDialog.setOnclickListener(new DealDialog.DialogOnclickListener() {

                @Override
                public void onCancelClick() {
                    // Declining closes the login screen itself.
                    dealDialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirmClick() {
                    // Consent is recorded before the vendor SDKs start, and permissions are
                    // checked only after the dialog is dismissed.
                    AppModuleUtil.setHaveGuideAlready(mActivity);
                    //初始化第三方SDK
                    DoctorApplication.getInstance().initVendorSDK();
                    dealDialog.dismiss();
                    initPermission();
                    // Passes the current contents of needPermissions, as an array, to the
                    // inherited permission checker.
                    getMntPermissionChecker().isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
            });
            dealDialog.show(getSupportFragmentManager(), "DealDialog");
        }
    }


    /**
     * Opens Constants.H5.XIEYI in WebActivity with a fixed title through the "title" and "url"
     * extras.
     */
    private void onDealClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "用户协议及隐私政策");
        intent.putExtra("url", Constants.H5.XIEYI);
        startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_login_yzm;
    }

    @Override
    protected void onDestroy() {
        // The timer exists only if a code was requested; it is released here, before
        // super.onDestroy, because it holds tvYzm.
        if (yzmTimer != null) {
            yzmTimer.clean();
        }
        super.onDestroy();
    }
}
