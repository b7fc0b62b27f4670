/*
 * Requests doctor info through the shared service and routes the user based on the reply. The call
 * runs through the common scheduler transformer, and RetrofitSubscriber splits the outcome into
 * onSuccess and onErr. A non-null session is saved and then leads to the main page. A null session
 * or any error leads to the login page. Both callbacks reach the view only through mView.
 */
package com.gallenix.common.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.db.Session;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.util.IMLoginHelper;

public class AdvertisementPresenterImpl extends BasePresenter<AdvertisementContract.View> implements AdvertisementContract.Presenter {

    /**
     * The lifecycle owner is handed to BasePresenter.
     */
    public AdvertisementPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 获取医生信息，成功后保存会话并进入主页，失败则进入登录页
     */
    @Override
    public void selectDoctorInfo(SelectDoctorInfoRequest request) {
        Server.getInstance().getService()
                .selectDoctorInfo(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Session>(mView) {
                    @Override
                    protected void onSuccess(Session retSubscribe) {
                        // Any exception thrown while saving or navigating is only printed, so in
                        // that case neither page is opened.
                        try {
                            // A successful reply with no session body counts as failure: a toast
                            // is shown and the user goes to login.
                            if (retSubscribe != null) {
                                // The session is stored before goToMainPage is called, so it is
                                // already saved when the main page opens.
                                IMLoginHelper.saveSessionInfo(mView.getActContext(), retSubscribe);
                                mView.goToMainPage();
                            } else {
                                ToastUtil.showMessage("用户信息获取失败");
                                mView.goToLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onErr(String err) {
                        // The error text is logged, shown to the user, and then the login page is
                        // opened.
                        try {
                            Log.e("onErr",err);
                            mView.showToast(err);
                            mView.goToLogin();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
