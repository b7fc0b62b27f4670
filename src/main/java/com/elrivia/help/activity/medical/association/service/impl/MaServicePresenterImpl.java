/*
 * Loads the medical service home data for a doctor and passes it to the view. The call runs
 * through the shared scheduler transformer. A non-null result goes to showBasicData, and an error
 * is logged and shown as a toast.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class MaServicePresenterImpl extends BasePresenter<MaServiceContract.MaServiceView> implements MaServiceContract.MaServicePresenter {

    public MaServicePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getMedicalServiceHomeData(String doctorId) {
        Server.getInstance().getService()
                .getMedicalServiceHomeData(doctorId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<MedicalHomeBean>(mView) {
                    @Override
                    protected void onSuccess(MedicalHomeBean data) {
                        // A null body is dropped, so the view keeps whatever it was showing.
                        if (null == data) {
                            return;
                        }
                        mView.showBasicData(data);
                    }

                    @Override
                    protected void onErr(String errorMsg) {
                        Log.e("onErr", errorMsg);
                        mView.showToast(errorMsg);
                    }
                });
    }
}
