/*
 * Switches the SMS-code login screen between phone-plus-code mode and account-plus-password mode,
 * and requests the SMS login code. Both methods act only through the activity's setters. The
 * loading dialog in sendLoginVCode is shown before the request and hidden in both callbacks.
 */
package com.elrivia.help.activity.common.login.presenter;

import android.content.Context;

import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

/**
 * 用户登录
 */

public class LoginPresenter {
    private LoginWithYzmActivity activity;
    /**
     * Only sendLoginVCode reads this, for the loading dialog. The one-argument constructor leaves
     * it unset.
     */
    private Context context;

    public LoginPresenter(LoginWithYzmActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public LoginPresenter(LoginWithYzmActivity activity) {
        this.activity = activity;
    }

    /**
     * 手机动态码登录
     * 用户名登录
     */
    public void switchMethodView() {
        // The toggle's own label gives the mode the tap should enter. If it reads "手机动态密码登录", the
        // fields switch to phone and code and the label becomes "麦芽账号登录". Any other label switches
        // to account and password and restores "手机动态密码登录", so two taps return to the start.
        boolean smsCodeMode = activity.getTvMethodView().equals("手机动态密码登录");
        activity.setTvAccountView(smsCodeMode ? "手机号" : "账号");
        activity.setTvCodeView(smsCodeMode ? "验证码" : "密码");
        activity.setEtUsername(smsCodeMode ? "请输入您注册的手机号码" : "请输入您的账号");
        activity.setEtYzmView(smsCodeMode ? "请输入验证码" : "请输入您的密码", smsCodeMode);
        activity.setTvYzmView(smsCodeMode);
        // The retrieve link shows only in password mode, the opposite of the code views.
        activity.setTvRetrieveView(!smsCodeMode);
        activity.setTvMethodView(smsCodeMode ? "麦芽账号登录" : "手机动态密码登录");
    }

    /**
     * 获取短信验证码
     */
    public void sendLoginVCode(Server server, RetrofitManager retrofitManager, String mobile) {
        // The dialog stays up until one of the two callbacks below hides it, so each path must
        // keep its hide call.
        LoadingDialogManager.showLoadingDialog(context, "验证码获取中");
        retrofitManager.call(server.getService().sendLoginVCode(mobile), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean o) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage("已发送");
            }

            @Override
            public void failure(ApiErrorBean error) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });
    }
}
