/*
 * Loads the transfer patient groups for a customer ID from the server and passes them to the bound
 * view. getTransferPatientGroupName builds the service call, applies the shared scheduler
 * transformer, and subscribes with a RetrofitSubscriber tied to mView. A non-null list goes to
 * showGroups, and a failure message is shown as a toast and logged.
 */
package com.elrivia.help.activity.medical.referral.start.select.patient.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.patient.AllGroupBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class SelectPatientPresenterImpl extends BasePresenter<SelectPatientContract.View> implements SelectPatientContract.Presenter {

    public SelectPatientPresenterImpl(LifecycleOwner view) {
        super(view);
    }

    @Override
    public void getTransferPatientGroupName(String custId) {
        Server.getInstance().getService()
                .getTransferPatientGroupName(custId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<AllGroupBean>>(mView) {

                    @Override
                    protected void onSuccess(List<AllGroupBean> data) {
                        // A null body is dropped without telling the view, so the view keeps
                        // whatever groups it already shows.
                        if (null == data) {
                            return;
                        }
                        mView.showGroups(data);
                    }

                    @Override
                    protected void onErr(String message) {
                        mView.showToast(message);
                        Log.e("onErr", message);
                    }
                });
    }
}
