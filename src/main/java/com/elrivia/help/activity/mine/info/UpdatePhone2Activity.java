/*
 * Second step of changing the phone number: the user enters a new number and the SMS code sent to
 * it. The old number arrives as BundleData.value in the "bundle" extra. Tapping tvYzm starts a
 * 60-second countdown and requests a code for the typed number. btnOk sends the old number, new
 * number and code to UpdatePhone2Presenter.changeMobile.
 */
package com.elrivia.help.activity.mine.info;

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
import com.elrivia.help.activity.mine.info.presenter.UpdatePhone2Presenter;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.data.BundleData;
import com.gallenix.common.util.CountDownTimerUtils;

/**
 * 更换新手机
 */
public class UpdatePhone2Activity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvYzm)
    TextView tvYzm;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Serializable payload from the previous screen; only its value field is read.
     */
    private BundleData data;
    /**
     * Stays empty when no BundleData arrives, and is then sent empty to changeMobile.
     */
    private String oldPhone = "";
    private CountDownTimerUtils yzmTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvTitle.setText("更换手机号");
        // Requires the launching intent to carry extras; a missing "bundle" entry only leaves
        // oldPhone empty.
        data = (BundleData) getIntent().getExtras().getSerializable("bundle");
        if (data != null) {
            oldPhone = data.value;
        }
    }

    @OnClick({R.id.ivBack, R.id.btnOk, R.id.tvYzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnOk:
                doUpdatePhone();
                break;
            case R.id.tvYzm:
                getYzmAndPost();
                break;
        }
    }

    /**
     * 修改手机号
     */
    private void doUpdatePhone() {
        // Only emptiness is checked here, on untrimmed text; the trimmed values are what get sent.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showMessage(R.string.toast_input_phoneNumber);
            return;
        }
        if (TextUtils.isEmpty(etYzm.getText().toString())) {
            ToastUtil.showMessage(R.string.toast_input_yzm);
            return;
        }
        new UpdatePhone2Presenter(this, this).changeMobile(server, mRetrofitManager, oldPhone,
                etPhone.getText().toString().trim(), etYzm.getText().toString().trim());
    }

    /**
     * 获取验证码
     */
    private void getYzmAndPost() {
        // Each tap builds a new 60-second countdown ticking every 1000 ms; the code goes to
        // whatever number is in etPhone at that moment.
        yzmTimer = new CountDownTimerUtils(tvYzm, 60000, 1000, activity.getResources().getColor(R.color.color_yzm_click),
                activity.getResources().getColor(R.color.color_no_click));
        yzmTimer.start();
        getYzmFromServer();
    }

    /**
     * 获取验证码
     */
    private void getYzmFromServer() {
        new UpdatePhone2Presenter(this, this).sendVCode(server, mRetrofitManager, etPhone.getText().toString().trim());
    }


    /**
     * 当前activity布局
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_mine_info_update_phone_2;
    }

    @Override
    protected void onDestroy() {
        // Stops the latest countdown so that it no longer updates tvYzm once the screen is gone.
        if (yzmTimer != null) {
            yzmTimer.clean();
        }
        super.onDestroy();
    }
}
