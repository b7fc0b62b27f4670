/*
 * Presenter that sends referral requests and Qiniu token requests through the shared Server
 * service and hands each reply to the view. Each method builds an observable, applies the common
 * scheduler transformer, and subscribes with a RetrofitSubscriber bound to mView. Both submit
 * methods report their result through initiateResult, and the token method reports through
 * setQiNiuToken or onSetQiNiuTokenFailed.
 */
package com.elrivia.help.activity.medical.referral.start.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class StartReferralPresenterImpl extends BasePresenter<StartReferralContract.View> implements StartReferralContract.Presenter {

    public StartReferralPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void createMedTransferInitiate(MedTransferInitiateRequest param) {
        Server.getInstance().getService().createMedTransferInitiate(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean s) {
                        // A null body is dropped silently, so the view gets neither a result nor
                        // an error for that request.
                        if (s == null) return;
                        mView.initiateResult(s);
                    }

                    @Override
                    protected void onErr(String errMsg) {
                        // A failed submission is shown as a toast and logged, and initiateResult
                        // is not called, so the view keeps its current state.
                        mView.showToast(errMsg);
                        Log.e("onErr", errMsg);
                    }
                });
    }

    @Override
    public void referralRotary(MedTransferInitiateRequest param) {
        // The handling is identical to createMedTransferInitiate; only the service endpoint
        // differs.
        Server.getInstance().getService().referralRotary(param)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean s) {
                        if (s == null) return;
                        mView.initiateResult(s);
                    }

                    @Override
                    protected void onErr(String errMsg) {
                        mView.showToast(errMsg);
                        Log.e("onErr", errMsg);
                    }
                });
    }

    @Override
    public void getQnToken() {
        Server.getInstance().getService().getQiNiuTokenNew()
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<String>(mView) {
                    @Override
                    protected void onSuccess(String result) {
                        // A null token is ignored, so the view is not told about a failure in this
                        // case.
                        if (result == null) return;
                        mView.setQiNiuToken(result);
                    }

                    @Override
                    protected void onErr(String s) {
                        // Unlike the submit calls, a token failure is passed to the view instead
                        // of being toasted here.
                        mView.onSetQiNiuTokenFailed(s);
                    }
                });
    }
}
