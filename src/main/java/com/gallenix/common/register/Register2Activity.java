/*
 * Runs the phone verification step of registration. The phone number arrives in the launching
 * intent, and a code is requested as soon as the screen opens. The user then enters that code and
 * a password. A text watcher enables the next button only while the code field holds text, and
 * tapping it validates the input before Register2Presenter checks the code. A 60-second countdown
 * on the resend label restarts with every code request and is released in onDestroy. The password
 * eye icon is routed to the presenter, and public methods expose the password, the phone number
 * and the show-password flag.
 */
package com.gallenix.common.register;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.VerifyUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.data.BundleData;
import com.gallenix.common.register.presenter.Register2Presenter;
import com.gallenix.common.util.CountDownTimerUtils;
import com.gallenix.util.EditTextUtils;

public class Register2Activity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView back_toolbar_title;
    private Activity mActivity = this;
    /**
     * Toolbar title shown in the custom title TextView, meaning "phone verification code".
     */
    private String titleStr = "手机号验证码";
    /**
     * Prefix placed in front of the masked phone number, meaning "code sent to".
     */
    private String registerStr = "验证码已发送至";
    private TextView tv_yzm, tv_register_phone;
    private Button btn_next ;
    private EditText et_yzm;
    private BundleData bundleData ;
    private String registerPhone ;
    /**
     * Only etPassword and ivEyes are filled by Register2Activity_ViewBinding; the other views are
     * looked up with findViewById in init.
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    /**
     * Starts true and is changed only through setPWShow; nothing in this class toggles it by
     * itself.
     */
    private boolean isPWShow = true;
    private CountDownTimerUtils yzmTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read under the key "bundle"; if that entry is absent, registerPhone stays
        // null and init skips the masked-number label.
        bundleData = (BundleData) getIntent().getExtras().getSerializable("bundle");
        if(bundleData!=null){
            registerPhone = bundleData.value;
        }
        // init calls findViewById, so it needs the layout returned by contentLayout to be in place
        // once super.onCreate has returned.
        init();
    }

    /**
     * 数据初始化
     */
    private void init() {
        initToolBar();//标题
        et_yzm = findViewById(R.id.et_yzm);
        tv_yzm = findViewById(R.id.tv_yzm);
        tv_register_phone = findViewById(R.id.tv_register_phone);
        btn_next = findViewById(R.id.btn_next);
        tv_yzm.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        //设置hint的字体大小
        setHintTextSize();
        // Keeps the next button's enabled state and background in step with the code field on
        // every edit.
        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override   
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {   
  
            }  
  
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means input of only spaces, such as "   ", still counts as empty and
                // leaves the button disabled.
                if ("".equals(et_yzm.getText().toString().trim())) {
                    btn_next.setBackgroundResource(R.drawable.common_button_bg_no_click);
                    btn_next.setEnabled(false);
                } else {
                    btn_next.setEnabled(true);
                    btn_next.setBackgroundResource(R.drawable.common_button_bg_def);
                }
            }  
  
            @Override   
            public void afterTextChanged(Editable editable) {
            }
        });
        //拼接手机号
        if(registerPhone!=null){
            StringBuilder sb = new StringBuilder(registerPhone) ;
            // Masks characters 3 to 6; for example, "13812345678" becomes "138****5678" and is
            // shown after registerStr.
            sb.replace(3,7,"****") ;
            tv_register_phone.setText(registerStr+sb.toString());
        }
        // A code is requested and the countdown starts without the user tapping anything.
        getYzmAndPost();
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        toolbar = findViewById(R.id.back_toolbar);
        back_toolbar_title = findViewById(R.id.back_toolbar_title);
        // Clears the built-in title so that only back_toolbar_title shows text.
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_register_2;
    }

    /**
     * 设置hint字体大小
     */
    private void setHintTextSize() {
        // Applies the hint_yzm string to the code field with a hint size of 16.
        EditTextUtils.setTextHintSize(et_yzm
                , getResources().getString(R.string.hint_yzm)
                , 16);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取验证码
     */
    private void getYzmAndPost() {
        // Cancels any running countdown first so two timers never drive tv_yzm at once when the
        // user taps resend.
        if (yzmTimer != null) {
            yzmTimer.cancel();
        }
        // 60000 ms total with a 1000 ms tick gives 60 one-second updates on tv_yzm, switching
        // between the two colours.
        yzmTimer = new CountDownTimerUtils(tv_yzm, 60000, 1000, mActivity.getResources().getColor(R.color.color_yzm_click)
                , mActivity.getResources().getColor(R.color.color_no_click));
        yzmTimer.start();
        // A new presenter is built for each request; server and mRetrofitManager are inherited
        // from BaseActivity.
        new Register2Presenter(this, this).sendRegisterVCode(server, mRetrofitManager, registerPhone);
    }

    /**
     * 点击验证码，下一步的处理
     */
    private void doNext() {
        // The checks run in order: code present, password present, then password format. The first
        // one that fails shows a toast and stops, so no request is sent.
        if (TextUtils.isEmpty(et_yzm.getText().toString())) {
            ToastUtil.showMessage("请输入6位验证码");
            return;
        }
        if (getPassword().length() == 0) {
            showToast("密码不能为空");
            return;
        }
        // Only the phone number and the trimmed code go to checkVCode; the password is validated
        // here and stays readable through getPassword.
        if (VerifyUtil.isRightPassword(getPassword()) == false) {
            showToast("登录密码格式错误");
            return;
        }
        //发送请求
        new Register2Presenter(this, this).checkVCode(server, mRetrofitManager, registerPhone, et_yzm.getText().toString().trim());
    }

    @OnClick(R.id.iv_eyes)
    public void onViewClicked() {
        // The eye icon click is bound by Register2Activity_ViewBinding; this method only hands the
        // action to the presenter.
        new Register2Presenter(this, this).enterPasswordView();
    }

    public void setIvEyesView(boolean isEyesOpen) {
        Drawable openEyes = ContextCompat.getDrawable(context, R.mipmap.open_eyes);
        Drawable closeEyes = ContextCompat.getDrawable(context, R.mipmap.close_eyes);
        // false shows the closed eye and masks the text with the password variation; true shows
        // the open eye with the visible-password variation.
        ivEyes.setImageDrawable(!isEyesOpen ? closeEyes : openEyes);
        etPassword.setInputType(!isEyesOpen ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Changing the input type can move the cursor, so the selection is put back at the end of
        // the text.
        changeInputVisible(etPassword);
    }

    private void changeInputVisible(EditText editText) {
        Spannable text = editText.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public boolean isPWShow() {
        return isPWShow;
    }

    public void setPWShow(boolean PWShow) {
        isPWShow = PWShow;
    }

    @Override
    public void onClick(View v) {
        // Tapping tv_yzm repeats the whole request path, restarting the countdown; btn_next runs
        // the validation in doNext.
        switch (v.getId()) {
            case R.id.tv_yzm://发送验证码
                getYzmAndPost();
                break;
            case R.id.btn_next://下一步
                doNext();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the countdown before the activity is torn down, so it no longer updates tv_yzm;
        // nulling the field makes a later call to getYzmAndPost skip cancel.
        if (yzmTimer != null) {
            yzmTimer.clean();
            yzmTimer = null;
        }
        super.onDestroy();
    }
}
