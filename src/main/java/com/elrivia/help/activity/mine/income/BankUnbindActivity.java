/*
 * Unbinds the user's bank card after SMS verification. On creation it reads the session phone
 * number and shows it masked. The code button asks the server to send a code to that number and,
 * on success, starts a countdown on the button; the unbind button sends the user ID with the
 * entered code. A true response returns RESULT_OK to the caller and closes the screen, and the
 * countdown is cleaned up in onDestroy.
 */
package com.elrivia.help.activity.mine.income;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.bean.mine.UnBindBankCardParam;
import com.gallenix.common.util.CountDownTimerUtils;
import com.gallenix.util.ToastUtils;

import retrofit2.Call;

public class BankUnbindActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rt_yzm)
    EditText rtYzm;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_unbind);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        setBuilder();

    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        showLoading("加载中...");
        // Uses the phone field that setBuilder fills during onCreate.
        Call<BaseBean<Boolean>> call = server.getService().sendVerificationCode(phone);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean response) {
                hideLoading();
                // A false response starts no countdown and shows nothing.
                if (response) {
                    //发送验证码成功
                    yzmTimer = new CountDownTimerUtils(tvCode,
                            60000, 1000,
                            getResources().getColor(R.color.color_register),
                            getResources().getColor(R.color.color_no_click),
                            "获取验证码");
                    // Counts 60000 ms in 1000 ms steps, giving 60 ticks on the code button; each
                    // successful send replaces the previous timer in yzmTimer.
                    yzmTimer.start();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void unBindBankCard() {
        showLoading("加载中...");
        UnBindBankCardParam map = new UnBindBankCardParam();
        //医生ID
        map.setDoctorId(manager.getSession().getUserId());
        //验证码
        map.setVerificationCode(rtYzm.getText().toString().trim());
        Call<BaseBean<Boolean>> call = server.getService().unBindBankCard(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean response) {
                hideLoading();
                // Only a true response counts; a false one keeps the screen open with a toast.
                if (response) {
                    // RESULT_OK makes BankManageActivity switch to its add state and show the
                    // success dialog.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showLongToast("解绑失败");
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Null until setBuilder runs; it is assigned before the length check, so the code request uses
     * it even when no masked text is shown.
     */
    private String phone = null;
    private CountDownTimerUtils yzmTimer;

    private void setBuilder() {
        phone = manager.getSession().getUserPhone();
        // Any number that is not 11 characters leaves tvPhone with its layout text instead of the
        // masked number.
        if (phone.length() != 11) {
            return;
        }
        // 隐藏手机号中间四位
        String phoneStr = phone.substring(0, 3) + "****" + phone.substring(7);
        // For example, 12345678901 becomes 123****8901, followed by the prompt text.
        SpannableStringBuilder style = new SpannableStringBuilder(phoneStr + "收到的短信验证码");
        // Colours characters 0 to 11, exactly the masked number, whose length is fixed at 11 by
        // the check above.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_register)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhone.setText(style);
    }

    @OnClick({R.id.ivBack, R.id.btn_unbind, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_unbind:
                unBindBankCard();
                break;
            case R.id.tv_code:
                sendVerificationCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null if no code was ever sent successfully.
        if (yzmTimer != null) {
            yzmTimer.clean();
        }
        super.onDestroy();
    }
}
