/*
 * Fetches one page of screened patients from the shared service, runs it through the scheduler
 * helper, and reports the outcome to the attached view.
 */
package com.elrivia.help.activity.medical.referral.screened.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class ScreenedPresenterImpl extends BasePresenter<ScreenedContract.View> implements ScreenedContract.Presenter {



    public ScreenedPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void gteMedScreeningPatientList(PagingParam<ScreeningRequest> pagingParam) {

        Server.getInstance().getService().gteMedScreeningPatientList(pagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<ScreeningResponse>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<ScreeningResponse> bean) {
                        // Loading is finished before the page is handed over, so the view always
                        // sees onFinishLoading(true) first and then onRequestSuccess with the same
                        // bean.
                        ScreenedPresenterImpl.this.mView.onFinishLoading(true);
                        ScreenedPresenterImpl.this.mView.onRequestSuccess(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // On failure no page is delivered: the message is logged, loading is
                        // finished with false, and the same message is shown to the user as a
                        // toast.
                        Log.e("onErr", msg);
                        ScreenedPresenterImpl.this.mView.onFinishLoading(false);
                        ScreenedPresenterImpl.this.mView.showToast(msg);
                    }
                });
    }
}
