/*
 * Drives the password-recovery screen through the activity's setters and getters. initialize
 * attaches a watcher to each field, and the watchers turn the get-code and finish buttons on or
 * off using length rules only. Full format checks happen later, in getCodePost and disposeParam.
 * Both requests treat code "0" as success: sending a code starts the countdown, and a reset
 * finishes the activity.
 */
package com.elrivia.help.activity.common.retrieve.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.RegexUtils;
import com.elrivia.help.activity.common.retrieve.RetrievePasswordActivity;
import com.elrivia.help.activity.common.retrieve.param.ActivityBean;
import com.elrivia.help.bean.userinfo.RetrievePasswordBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.VerifyUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrievePasswordPresenter {
    private RetrievePasswordActivity activity;
    private Context context;

    public RetrievePasswordPresenter(RetrievePasswordActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 初始化控件
     */
    public void initialize() {
        //实例化
        activity.setBean(new ActivityBean());
        activity.setTvTitleView("找回密码");
        //手机号
        activity.setEtPhoneView(activity.getIntent().getStringExtra("phone"), new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁用获取验证码按钮
                activity.setTvGet(activity.getEtPhoneView().length() != 11);
                //禁用找回密码按钮
                activity.setBtnFinishView(isLightButton());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //验证码
        activity.setEtCodeView(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁用找回密码按钮
                activity.setBtnFinishView(isLightButton());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码
        activity.setEtPasswordView(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁用找回密码按钮
                activity.setBtnFinishView(isLightButton());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //确认密码
        activity.setEtPasswordAgainView(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //禁用找回密码按钮
                activity.setBtnFinishView(isLightButton());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //禁用获取验证码按钮
        activity.setTvGet(activity.getEtPhoneView().length() != 11);
    }

    /**
     * 是否可以点击确定按钮
     */
    private boolean isLightButton() {
        // Length rules only: phone exactly 11, code exactly 6, and both passwords at least 6. For
        // example, a 5-character confirmation keeps the button off even when the other fields are
        // valid.
        return activity.getEtPhoneView().length() == 11 && activity.getEtCodeView().length() == 6
                && activity.getEtPasswordView().length() > 5 && activity.getEtPasswordAgainView().length() > 5;
    }

    /**
     * 获取验证码
     */
    public void getCodePost() {
        //验证手机号码
        if (!RegexUtils.isMobileExact(activity.getEtPhoneView())) {
            ToastUtil.showMessage("请输入正确的手机号");
            return;
        }
        //请求网络
        activity.getRetrievePasswordVCode();
    }

    /**
     * 密码显示
     */
    public void enterPasswordView() {
        //设置图标
        activity.setIvEyesView(activity.getBean().isPWShow());
        //记录状态
        activity.getBean().setPWShow(!activity.getBean().isPWShow());
    }

    /**
     * 确认密码显示
     */
    public void enterPasswordAgainView() {
        //设置图标
        activity.setIvEyesAgainView(activity.getBean().isPWAgainShow());
        //记录状态
        activity.getBean().setPWAgainShow(!activity.getBean().isPWAgainShow());
    }

    /**
     * 获取验证码网络请求
     *
     * @param server      server
     * @param userPhone   用户手机号
     * @param retofitCall 网络
     */
    public void getRetrievePasswordVCode(Server server, RetrofitManager retofitCall, String userPhone) {
        // This uses a raw Retrofit Callback and shows no loading dialog. Success or refusal is
        // read from the code in the body.
        retofitCall.call(server.getService().getRetrievePasswordVCode(userPhone), new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                // Retrofit gives a null body for non-2xx responses, and that case returns without
                // any message.
                if (response.body() == null) return;
                // Any code but "0" shows the server message and skips the countdown.
                if (!"0".equals(response.body().getCode())) {
                    activity.showToast(response.body().getMessage());
                    return;
                }
                // The countdown starts only on code "0".
                activity.showToast("已发送");
                activity.timerStart();
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                // Cancelled calls end silently. Other failures are turned into text by the
                // activity's parseError.
                if (!call.isCanceled()) {
                    //错误提示
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }

    /**
     * 找回登录密码
     *
     * @param server         server
     * @param retofitCall    maanger
     * @param retrievePasswd retrievePasswd
     */
    public void retrievePassword(Server server, RetrofitManager retofitCall, RetrievePasswordBean retrievePasswd) {
        // Every callback path hides the loading indicator first, including the null-body and
        // cancelled cases.
        activity.showLoading();
        retofitCall.call(server.getService().retrievePassword(retrievePasswd), new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                // A refusal (e.g. a wrong code) shows the server's message and keeps the screen.
                activity.hideLoading();
                if (response.body() == null) return;
                if (!"0".equals(response.body().getCode())) {
                    activity.showToast(response.body().getMessage());
                    return;
                }
                // Success closes the screen and returns to the previous one.
                activity.finish();
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                activity.hideLoading();
                if (!call.isCanceled()) {
                    //错误提示
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }

    /**
     * 参数校验
     *
     * @return RetrievePasswordBean retrieveBean
     */
    public RetrievePasswordBean disposeParam() {
        //验证手机号码
        if (!RegexUtils.isMobileExact(activity.getEtPhoneView())) {
            activity.showToast("请输入正确的手机号");
            return null;
        }
        //验证码
        if (activity.getEtCodeView().length() == 0) {
            activity.showToast("验证码不能为空");
            return null;
        }
        if (!VerifyUtil.isRightSMSCode(activity.getEtCodeView())) {
            activity.showToast("验证码错误");
            return null;
        }
        if (activity.getEtPasswordView().length() == 0) {
            activity.showToast("密码不能为空");
            return null;
        }
        if (!VerifyUtil.isRightPassword(activity.getEtPasswordView())) {
            activity.showToast("密码格式错误");
            return null;
        }
        // Both values are trimmed, so a trailing space in either one does not cause a mismatch.
        if (!activity.getEtPasswordAgainView().equals(activity.getEtPasswordView())) {
            activity.showToast("密码输入不一致");
            return null;
        }

        //参数
        RetrievePasswordBean retrieveBean = new RetrievePasswordBean();
        retrieveBean.setUserPhone(activity.getEtPhoneView());
        retrieveBean.setVerificationCode(activity.getEtCodeView());
        retrieveBean.setNewPassword(activity.getEtPasswordView());
        return retrieveBean;
    }
}
