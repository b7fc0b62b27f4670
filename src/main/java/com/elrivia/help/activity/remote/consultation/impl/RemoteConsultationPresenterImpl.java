/*
 * Implements both contract requests the same way. It calls the shared Server service, applies the
 * RxSchedulersUtils transformer, and subscribes with a RetrofitSubscriber tied to mView. A
 * non-null success payload goes to the matching view callback. An error string is logged and shown
 * as a toast. The LifecycleOwner given to the constructor is passed on to BasePresenter.
 */
package com.elrivia.help.activity.remote.consultation.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class RemoteConsultationPresenterImpl extends BasePresenter<RemoteConsultationContract.View> implements RemoteConsultationContract.Presenter {
    public RemoteConsultationPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void selectDoctorAdvisoryConfig(String doctorId) {
        Server.getInstance().getService().selectDoctorAdvisoryConfig(doctorId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<AdvisoryConfigResponse>(mView) {
                    @Override
                    protected void onSuccess(AdvisoryConfigResponse data) {
                        // A null payload ends here, so the view gets neither a callback nor a
                        // toast for an empty success.
                        if (data == null) return;
                        mView.selectDoctorAdvisoryConfigResponse(data);
                    }

                    @Override
                    protected void onErr(String data) {
                        Log.e("onErr", data);
                        mView.showToast(data);
                    }
                });
    }

    @Override
    public void updateDoctorAdvisoryConfig(UpdateAdvisoryConfigRequest obj) {
        Server.getInstance().getService().updateDoctorAdvisoryConfig(obj)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        // A null Boolean is dropped before it could be unboxed, while a false
                        // result still reaches the view.
                        if (data == null) return;
                        mView.updateDoctorAdvisoryConfigResponse(data);
                    }

                    @Override
                    protected void onErr(String data) {
                        // The same text is both logged and shown, so the view receives whatever
                        // message the subscriber passes in.
                        Log.e("onErr", data);
                        mView.showToast(data);
                    }
                });
    }
}
