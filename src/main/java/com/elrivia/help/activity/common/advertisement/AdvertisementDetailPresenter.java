/*
 * Checks whether the phone number already held by DoctorManager still maps to a valid session,
 * then sends the user either to the main screen or to the code-login screen. selectByPhone shows a
 * loading indicator and sends the request through the given RetrofitManager. Its callback caches
 * any returned session and checks the IM credentials held by DoctorManager. Every response and
 * failure path ends by starting one of those two screens and finishing the activity through
 * DelayFinishUtil.
 */
package com.elrivia.help.activity.common.advertisement;

import android.text.TextUtils;

import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.AdvertisementDetailActivity;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.db.Session;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.DelayFinishUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.util.IMLoginHelper;
import com.gallenix.util.IntentUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertisementDetailPresenter {
    private AdvertisementDetailActivity activity;

    public AdvertisementDetailPresenter(AdvertisementDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The phone number is read from the session DoctorManager already holds, so a session must
     * exist before this is called.
     */
    public void selectByPhone(Server server, RetrofitManager retrofitManager) {
        activity.showLoading();
        retrofitManager.call(server.getService().selectByPhone(DoctorManager.getInstance().getSession().getUserPhone()), new Callback<BaseBean<Session>>() {
            @Override
            public void onResponse(Call<BaseBean<Session>> call, Response<BaseBean<Session>> response) {
                activity.hideLoading();
                // With no body there is nothing to inspect, so the fixed failure text is shown and
                // the user is sent to login.
                if (response.body() == null) {
                    ToastUtil.showMessage("用户信息获取失败");
                    goToLogin();
                    return;
                }

                Session session = response.body().getValue();
                // Success needs both code "0" and a non-null value; a "0" code with no value falls
                // to the else branch and goes to login.
                if (response.body().getCode().equals("0") && session != null) {
                    //请求成功缓存用户信息
                    IMLoginHelper.saveSessionInfo(activity, session);
                    IMUser imUser = DoctorManager.getInstance().getImUser();
                    // Even after the session is saved, the IM hx code, password and token must all
                    // be non-empty to enter the main screen; one empty field sends the user to
                    // login.
                    if (imUser == null || TextUtils.isEmpty(imUser.getHxCode()) ||
                            TextUtils.isEmpty(imUser.getHxPwd()) || TextUtils.isEmpty(imUser.getToken())) {
                        goToLogin();
                    } else {
                        IntentUtils.startActivity(activity, MainActivity.class, false);
                        DelayFinishUtil.welcomeFinish(activity);
                    }
                } else {
                    String message = response.body().getMessage();
                    // The server's own message is preferred, and the fixed failure text is used
                    // only when it is null.
                    ToastUtil.showMessage(message != null ? message : "用户信息获取失败");
                    goToLogin();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Session>> call, Throwable t) {
                activity.hideLoading();
                // A cancelled call shows no toast but still falls through to login below.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(com.elrivia.help.single.Error.parseError(t));
                }
                goToLogin();
            }
        });
    }

    /**
     * Used as the fallback for every failed check above; it starts the code-login screen first and
     * then finishes this activity.
     */
    public void goToLogin() {
        IntentUtils.startActivity(activity, LoginWithYzmActivity.class, false);
        DelayFinishUtil.welcomeFinish(activity);
    }

}
