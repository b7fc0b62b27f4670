/*
 * Handles the second registration step for one Register2Activity: toggling password visibility,
 * requesting an SMS code and checking the code the user typed. Both network calls send one request
 * through RetrofitManager with a plain Retrofit Callback and hide the loading dialog in either
 * callback. Each counts a body whose code is "0" as success and otherwise toasts the server
 * message or a fixed fallback. A correct code opens Register3Activity and stores the registering
 * phone locally.
 */
package com.gallenix.common.register.presenter;

import android.content.Context;

import com.elrivia.help.bean.userinfo.CheckSMSCodeBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.register.Register2Activity;
import com.gallenix.common.register.Register3Activity;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register2Presenter {

    private Register2Activity activity;
    /**
     * Context passed to Register3Activity.actionStart once a code has been accepted.
     */
    private Context context;

    public Register2Presenter(Register2Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 设置是否显示密码内容
     */
    public void enterPasswordView() {
        // The icon is set from the flag before the flag is flipped, so it reflects the state being
        // left; e.g. isPWShow() true sets the icon with true, then the flag becomes false.
        activity.setIvEyesView(activity.isPWShow());
        activity.setPWShow(!activity.isPWShow());
    }

    /**
     * 发送短信验证码
     *
     * @param server
     * @param retrofitManager
     * @param accountPhone
     */
    public void sendRegisterVCode(Server server, RetrofitManager retrofitManager, String accountPhone) {
        LoadingDialogManager.showLoadingDialog(activity, "验证码获取中");
        Call<BaseBean<Boolean>> call = server.getService().sendRegisterVCode(accountPhone);
        retrofitManager.call(call, new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                LoadingDialogManager.hideLoadingDialog(activity);
                // Success needs both a body and a code of exactly "0". A null body, as Retrofit
                // gives for a non-2xx response, takes this error branch too.
                if (response.body() == null || !"0".equals(response.body().getCode())) {
                    // A missing body or a missing message falls back to the generic server-error
                    // text.
                    String errorMsg = response.body() == null ? null : response.body().getMessage();
                    activity.showToast(errorMsg == null ? "服务器返回错误" : errorMsg);
                } else {
                    // Only a toast is shown here; no countdown or field change happens in this
                    // presenter.
                    activity.showToast("已发送");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                LoadingDialogManager.hideLoadingDialog(activity);
                if (!call.isCanceled()) {
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }

    /**
     * 校验短信验证码
     *
     * @param server
     * @param retrofitManager
     * @param registerPhone
     * @param registerVCode
     */
    public void checkVCode(Server server, RetrofitManager retrofitManager, String registerPhone, String registerVCode) {
        activity.showLoading();
        CheckSMSCodeBean checkSMSCodeBean = new CheckSMSCodeBean();
        checkSMSCodeBean.setUserPhone(registerPhone);
        checkSMSCodeBean.setVcode(registerVCode);
        Call<BaseBean<Boolean>> call = server.getService().checkVCode(checkSMSCodeBean);
        retrofitManager.call(call, new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                LoadingDialogManager.hideLoadingDialog(activity);
                if (response.body() == null || !"0".equals(response.body().getCode())) {
                    String errorMsg = response.body() == null ? null : response.body().getMessage();
                    ToastUtil.showMessage(errorMsg == null ? "服务器返回错误" : errorMsg);
                } else {
                    // Register3Activity is started before the phone is saved, both in this
                    // callback; the saved phone comes from the activity, not from registerPhone.
                    Register3Activity.actionStart(context, 0, activity.getPassword(), null);
                    AppModuleUtil.saveLocalRegisterPhoneParam(activity, activity.getRegisterPhone());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                LoadingDialogManager.hideLoadingDialog(activity);
                // Cancelled calls get no toast; other errors are turned into text by the
                // activity's parseError.
                if (!call.isCanceled()) {
                    activity.showToast(activity.parseError(t));
                }
            }
        });

    }
}
