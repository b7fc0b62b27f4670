/*
 * Sends the two network requests of the log-off verification step and reports the results to the
 * view. Each call gets the service from the Server singleton, applies the RxSchedulersUtils
 * scheduler helper and subscribes with a RetrofitSubscriber built on mView. Success goes to the
 * matching view callback, and any error message is shown through mView.showToast.
 */
package com.elrivia.help.activity.mine.logoff.verify;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.toast.ToastUtil;

public class FetchVCPresenter extends BasePresenter<FetchCodeContract.View> implements FetchCodeContract.Presenter {

    public FetchVCPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

    @Override
    public void sendCode(String phone) {
        Server.getInstance().getService().sendLogoutVCode(phone)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean t) {
                        ToastUtil.showMessage("验证码已发送!");
                        // Only a successful send reaches the view's countdown; on error
                        // onSendValidCode is not called, so a resend stays available.
                        mView.onSendValidCode();
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });

    }

    @Override
    public void logoutApp(String phone, String code) {
        LogoutRequest logoutRequest = new LogoutRequest();
        // The body carries the typed code and the phone; the activity passes the same phoneNum it
        // used when requesting the code.
        logoutRequest.setLogoutVcode(code);
        logoutRequest.setUserPhone(phone);
        Server.getInstance().getService().docLogout(logoutRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean t) {
                        mView.onLogoutSuccess(t);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
