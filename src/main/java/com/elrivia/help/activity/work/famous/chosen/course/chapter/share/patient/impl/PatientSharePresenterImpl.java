/*
 * Presenter that runs the two contract requests through the app's Retrofit service and hands
 * results back to the attached view. Each method builds an Rx chain. The chain gets the service
 * from the Server singleton, applies the project's scheduler transformer, and subscribes with a
 * RetrofitSubscriber bound to mView. On success the chain calls the matching View callback. On
 * failure it logs the message under the tag "onErr" and shows it as a toast. The presenter keeps
 * no state of its own beyond what BasePresenter holds.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class PatientSharePresenterImpl extends BasePresenter<PatientShareContract.View> implements PatientShareContract.Presenter{

    public PatientSharePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void inServicePatientList(String keyword) {
        // The call returns immediately; the patient list is delivered asynchronously to onSuccess
        // once the subscription completes.
        Server.getInstance().getService()
                .inServicePatientList(keyword)
                .compose(RxSchedulersUtils.<List<InServicePatientBean>>rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<InServicePatientBean>>(mView) {
                    @Override
                    protected void onSuccess(List<InServicePatientBean> bean) {
                        mView.patientListResult(bean);
                    }

                    @Override
                    protected void onErr(String errStr) {
                        // Failures are both logged and surfaced to the user, so the view does not
                        // need its own error callback.
                        Log.e("onErr", errStr);
                        mView.showToast(errStr);
                    }
                });
    }

    @Override
    public void shareHxMessage(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean message) {
        // Sends the message bean as the request body and expects the server to echo back a bean of
        // the same type.
        Server.getInstance().getService()
                .shareHxMessage(message)
                .compose(RxSchedulersUtils.<AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean>rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean>(mView) {
                    @Override
                    protected void onSuccess(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean s) {
                        // Passes the server's returned bean to the view, not the one that was
                        // sent, so any fields filled in by the server reach the screen.
                        mView.shareResult(s);
                    }

                    @Override
                    protected void onErr(String errStr) {
                        Log.e("onErr", errStr);
                        mView.showToast(errStr);
                    }
                });
    }
}
