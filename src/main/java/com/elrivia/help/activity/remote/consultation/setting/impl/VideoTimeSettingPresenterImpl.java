/*
 * Fetches and updates consultation times through the shared Server service, passing each request
 * through the RxSchedulersUtils scheduler helper and reporting back to the attached view. Each
 * success callback drops a null body without telling the view. Each error is logged and shown as a
 * toast.
 */
package com.elrivia.help.activity.remote.consultation.setting.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class VideoTimeSettingPresenterImpl extends BasePresenter<VideoTimeSettingContract.View> implements VideoTimeSettingContract.Presenter {


    public VideoTimeSettingPresenterImpl(LifecycleOwner lifecycleOwner ) {
        super( lifecycleOwner);
    }

    @Override
    public void selectDoctorAdvisoryTime(String week) {
        // Both callbacks call mView directly, so a view must be attached when the response
        // arrives.
        Server.getInstance().getService()
                .selectDoctorAdvisoryTime(week)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<AdvisoryTimeResponse>>(mView) {
                    @Override
                    protected void onSuccess(List<AdvisoryTimeResponse> advisoryTimeResponse) {
                        // A null list ends the call quietly, so advisoryTimeResult is not called
                        // and the view is not refreshed.
                        if (null == advisoryTimeResponse)
                            return;
                        mView.advisoryTimeResult(advisoryTimeResponse);
                    }

                    @Override
                    protected void onErr(String s) {
                        Log.e("onErr", s);
                        mView.showToast(s);
                    }
                });
    }

    @Override
    public void updateDoctorAdvisoryTime(UpdateAdvisoryTimeRequest updateAdvisoryTimeRequest) {
        Server.getInstance().getService()
                .updateDoctorAdvisoryTime(updateAdvisoryTimeRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean b) {
                        // Only a non-null result reaches updateResult; false is passed on just
                        // like true, so the view must tell success from failure itself.
                        if (null == b)
                            return;
                        mView.updateResult(b);
                    }

                    @Override
                    protected void onErr(String s) {
                        Log.e("onErr", s);
                        mView.showToast(s);
                    }
                });
    }
}
