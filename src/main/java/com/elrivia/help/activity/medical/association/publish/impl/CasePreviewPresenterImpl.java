/*
 * Runs the preview screen's two server calls through the shared service, switching threads with
 * RxSchedulersUtils. Results go to the view held by BasePresenter, and errors appear as a toast.
 */
package com.elrivia.help.activity.medical.association.publish.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CasePreviewPresenterImpl extends BasePresenter<CasePreviewContract.View> implements CasePreviewContract.Presenter{

    public CasePreviewPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getQnToken() {
        Server.getInstance().getService()
                .getQiNiuTokenNew()
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<String>(mView) {
                    @Override
                    protected void onSuccess(String result) {
                        // A null token is dropped silently, so onQnSuccess is never called with
                        // null.
                        if(null==result){
                            return;
                        }
                        mView.onQnSuccess(result);
                    }

                    @Override
                    protected void onErr(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void publishMedCaseInvitation(ComposeCaseRequest composeCaseRequest) {
        Server.getInstance().getService()
                .publishMedCaseInvitation(composeCaseRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<String>(mView) {
                    @Override
                    protected void onSuccess(String result) {
                        // The dialog is closed before the null check, so a null result still
                        // dismisses it but skips publishSuccess.
                        mView.hideDialog();
                        if(null==result){
                            return;
                        }
                        mView.publishSuccess(result);
                    }

                    @Override
                    protected void onErr(String errorMsg) {
                        // On failure the dialog is closed as well, so it does not stay open after
                        // an error.
                        mView.showToast(errorMsg);
                        mView.hideDialog();
                    }
                });
    }
}
