/*
 * Fetches one page of remote monitoring projects from the shared service, applies the common
 * scheduler transformer and reports the outcome to the attached view. Success goes to
 * onPagerLoadResult; failure goes to onPagerLoadError and also to a toast.
 */
package com.elrivia.help.activity.medical.association.home.remote.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

/**
 * 描述：远程监测
 */
public class RemoteMonitoringPresenterImpl extends BasePresenter<RemoteMonitoringContract.View> implements RemoteMonitoringContract.Presenter {

    public RemoteMonitoringPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getMedRemoteMonitoringPage(PagerRequestBean<RemoteMonitoringRequest> pagerRequestBean) {
        Server.getInstance().getService()
                .getMedRemoteMonitoringPage(pagerRequestBean)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<RemoteMonitoringResponse>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<RemoteMonitoringResponse> pagerBean) {
                        // A null body is replaced by an empty pager, so the view receives a page
                        // object either way.
                        PagerBean pagerData = (pagerBean == null) ? PagerBean.emptyPagerBeanInstance() : pagerBean;
                        mView.onPagerLoadResult(pagerData);
                    }

                    @Override
                    protected void onErr(String toastMessage) {
                        // The pager error callback runs before the toast, and both receive the
                        // same message text.
                        mView.onPagerLoadError(toastMessage);
                        mView.showToast(toastMessage);
                    }
                });
    }
}
