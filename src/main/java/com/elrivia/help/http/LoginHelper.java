/*
 * Runs the code-based login: login packs phone, code, device identifier and login type into a
 * request, and doPostLogin posts it and acts on the reply. The activity must be a
 * LoginWithYzmActivity, because it is cast to that type to show and hide loading and to check
 * permissions. A successful reply saves the phone and session, opens MainActivity and finishes the
 * welcome screens.
 */
package com.elrivia.help.http;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.audit.AuditStateActivity;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.bean.userinfo.LoginUserParamBean;
import com.elrivia.help.db.Session;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.DelayFinishUtil;
import com.elrivia.help.util.ErrorUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.system.SystemUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.gallenix.util.IMLoginHelper;
import com.gallenix.util.IntentUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginHelper {
    private Context context;
    private Activity activity;

    public LoginHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void login(String userPhone, String loginVcode, int requestLogin, Server server, RetrofitManager retrofitManager) {
        LoginUserParamBean loginUserParamBean = new LoginUserParamBean();
        loginUserParamBean.setUserPhone(userPhone);
        loginUserParamBean.setLoginVcode(loginVcode);
        // The device identifier from SystemUtil is sent with every login, and deviceAppType is
        // fixed at 1.
        String deviceCode = SystemUtil.getDeviceIdentification(context);
        loginUserParamBean.setDeviceCode(deviceCode);
        loginUserParamBean.setLoginType(requestLogin);
        loginUserParamBean.setDeviceAppType(1);
        doPostLogin(server, retrofitManager, loginUserParamBean);
    }

    private void doPostLogin(Server server, RetrofitManager retrofitManager, LoginUserParamBean loginUserParamBean) {
        WeakReference<LoginWithYzmActivity> loginActivity = new WeakReference<>((LoginWithYzmActivity) activity);
        // Loading is shown before the request is queued, and both callbacks hide it again whatever
        // the outcome.
        if (loginActivity.get() != null) {
            ((LoginWithYzmActivity) activity).showLoading();
        }
        Call<BaseBean<Session>> call = server.getService().loginUser(loginUserParamBean);
        retrofitManager.call(call, new Callback<BaseBean<Session>>() {
            @Override
            public void onResponse(Call<BaseBean<Session>> call, Response<BaseBean<Session>> response) {
                // 隐藏 Loading
                ((LoginWithYzmActivity) activity).hideLoading();

                // Because loading is hidden first, none of the early returns below leaves a
                // spinner behind; a missing body or code ends silently.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == null) {
                    return;
                }

                //接口返回审核未通过代码
                if (response.body().getCode().equals("030101")) {
                    // Passes the entered phone and the server message to the audit screen and
                    // stops, so no session is saved.
                    AuditStateActivity.actionStart(context, loginUserParamBean.getUserPhone(), response.body().getMessage());
                    return;
                }

                // Any code other than "0" is an error; when the server sends no message, a fixed
                // network-failure text is shown instead.
                if (!response.body().getCode().equals("0")) {
                    ToastUtil.showMessage(response.body().getMessage() == null ? "网络连接失败，请稍后再试" : response.body().getMessage());
                    return;
                }

                Session sessionInfo = response.body().getValue();
                if (sessionInfo == null) {
                    return;
                }

                LoginWithYzmActivity loginActivity = (LoginWithYzmActivity) activity;
                // The Hyphenate code, password and token must all be non-empty, or login stops
                // before anything is stored.
                if (TextUtils.isEmpty(sessionInfo.getHxCode()) || TextUtils.isEmpty(sessionInfo.getHxPwd()) || TextUtils.isEmpty(sessionInfo.getToken())) {
                    ToastUtil.showMessage("用户信息异常，请联系管理员");
                    return;
                }
                // A missing phone-state permission only shows a warning, and login carries on.
                if (!loginActivity.getMntPermissionChecker().isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
                    ToastUtil.showMessage("请开启获取设备信息权限，否则聊天、分享等多种功能将无法使用");
                }
                // Phone and session are saved before MainActivity starts, and the welcome screens
                // are then finished through DelayFinishUtil.
                AppModuleUtil.saveLocalUserPhone(activity, loginUserParamBean.getUserPhone());
                IMLoginHelper.saveSessionInfo(activity,sessionInfo);
                IntentUtils.startActivity(activity, MainActivity.class, false);
                DelayFinishUtil.welcomeFinish(activity);
            }

            @Override
            public void onFailure(Call<BaseBean<Session>> call, Throwable t) {
                // A cancelled call shows no error toast.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(ErrorUtil.parseError(t));
                }

                // 隐藏 Loading
                ((LoginWithYzmActivity) activity).hideLoading();
            }
        });
    }

}
