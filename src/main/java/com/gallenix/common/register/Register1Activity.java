/*
 * First registration step: the user enters a phone number and ticks an agreement box, then Next
 * hands the number to Register1Presenter to be checked. A text watcher enables Next and switches
 * its background only while the trimmed field is non-empty. doNext repeats the checks in a fixed
 * order: agreement first, then non-empty, then phone format. The presenter receives server and
 * mRetrofitManager, which this class does not declare and so inherits from BaseActivity. Tapping
 * the underlined link opens the agreement page in WebActivity.
 */
package com.gallenix.common.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.register.presenter.Register1Presenter;
import com.gallenix.util.EditTextUtils;
import com.gallenix.util.ValidateUtils;

/**
 * 注册用户手机号码
 */
public class Register1Activity extends BaseActivity implements View.OnClickListener {
    private Activity mActivity = this;

    private Toolbar toolbar;
    private EditText et_phoneNumber;
    private Button btn_next;
    private String titleStr = "注册";

    private TextView back_toolbar_title;
    private LinearLayout llTkAndYs;
    private TextView tvTkAndYs;
    private ImageView ivCheck;
    /**
     * Starts unticked; the image set in init matches this, and the click handler keeps the flag
     * and the image in step.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化View
        init();

    }

    private void init() {
        initToolBar();

        ivCheck = findViewById(R.id.iv_check);
        ivCheck.setImageResource(R.drawable.choose_none);
        // Each tap flips isCheck and swaps the image, so the flag and the picture always agree.
        ivCheck.setOnClickListener(view -> {

            if (isCheck) {
                isCheck = false;
                ivCheck.setImageResource(R.drawable.choose_none);
            } else {
                isCheck = true;
                ivCheck.setImageResource(R.drawable.choose_ture);
            }
        });


        llTkAndYs = findViewById(R.id.llTkAndYs);
        tvTkAndYs = findViewById(R.id.tvTkAndYs);
        // Underlines the agreement text so it reads as a link; the antialias flag keeps the text
        // smooth.
        tvTkAndYs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTkAndYs.getPaint().setAntiAlias(true);
        tvTkAndYs.setOnClickListener(this);

        et_phoneNumber = findViewById(R.id.et_phoneNumber);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);

        setHintTextSize();
        // Until the first edit, Next keeps whatever enabled state and background the layout gives
        // it.
        et_phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input of only spaces keeps Next disabled, while " 1"
                // enables it.
                if ("".equals(et_phoneNumber.getText().toString().trim())) {
                    btn_next.setBackgroundResource(R.drawable.common_button_bg_no_click);
                    btn_next.setEnabled(false);
                } else {
                    btn_next.setEnabled(true);
                    btn_next.setBackgroundResource(R.drawable.common_button_bg_def);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_register_1;
    }

    private void initToolBar() {
        toolbar = findViewById(R.id.back_toolbar);
        back_toolbar_title = findViewById(R.id.back_toolbar_title);
        // The toolbar's own title is blanked so that only the custom title view shows titleStr.
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow behaves like the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 手机号码hint文字大小问题
     */
    private void setHintTextSize() {
        // Sets the hint text from the string resource at size 16, separately from the size of
        // typed text.
        EditTextUtils.setTextHintSize(et_phoneNumber, getResources().getString(R.string.hint_phoneNumber), 16);
    }

    /**
     * 进入下一步
     */
    private void doNext() {
        //同意服务协议
        if(!isCheck){
            ToastUtil.showMessage("请阅读服务协议并勾选");
            return;
        }

        if (TextUtils.isEmpty(et_phoneNumber.getText().toString().trim())) {
            ToastUtil.showMessage("请输入手机号码");
            return;
        }

        // Uses the same trimmed value as the request below, so surrounding spaces never reach
        // validation or the server.
        if (!ValidateUtils.isTelPhoneNumber(getEtPhoneNumberView())) {
            ToastUtil.showMessage("请输入正确手机号");
            return;
        }

        // A new presenter is created on every valid tap.
        Register1Presenter register1Presenter = new Register1Presenter(this);
        register1Presenter.checkPhoneForRegister(server, mRetrofitManager, getEtPhoneNumberView());
    }

    /**
     * 去掉首尾空格的手机号码
     *
     * @return 输入的手机号码
     */
    public String getEtPhoneNumberView() {
        return et_phoneNumber.getText().toString().trim();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                /*进入下一步*/
                doNext();
                break;
            case R.id.tvTkAndYs:
                // The page title and address are passed as the "title" and "url" extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "用户协议及隐私政策");
                intent.putExtra("url", Constants.H5.XIEYI);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
