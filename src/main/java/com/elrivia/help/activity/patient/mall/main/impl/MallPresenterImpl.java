/*
 * Sends the mall screen's three requests through the shared Server service and passes each result
 * to the attached view. Each call composes the observable with the RxSchedulersUtils scheduler
 * helper, then subscribes a RetrofitSubscriber built on mView. Its onSuccess forwards the data,
 * and its onErr logs the message and shows it as a toast. The class has no fields of its own: the
 * view it reports to is the inherited mView, and its callbacks use mView directly.
 */
package com.elrivia.help.activity.patient.mall.main.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.patient.mall.collection.impl.CollectProductRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class MallPresenterImpl extends BasePresenter<MallContract.View> implements MallContract.Presenter {
    public MallPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void collectAdvisoryProduct(CollectProductRequest request) {
        Server.getInstance().getService().collectAdvisoryProduct(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // A null body is dropped with no view call and no toast, so the view hears
                        // nothing about this collect.
                        if (aBoolean == null) {
                            return;
                        }
                        // The commodity id comes from the captured request, not from the response,
                        // so the view gets the id that was asked for.
                        mView.collectProductResult(request.getCommodityId(),aBoolean);
                    }

                    @Override
                    protected void onErr(String errorMessage) {
                        Log.e("onErr", errorMessage);
                        mView.showToast(errorMessage);
                    }
                });
    }

    @Override
    public void getCommodityTagList(CommodityTagRequest request) {
        Server.getInstance().getService().getCommodityTagList(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<CommodityTagResponse>>(mView) {
                    @Override
                    protected void onSuccess(List<CommodityTagResponse> list) {
                        // Unlike the collect call, this has no null check, so the view gets
                        // whatever list onSuccess receives.
                        mView.commodityTagListResult(list);
                    }

                    @Override
                    protected void onErr(String errorMessage) {
                        Log.e("onErr", errorMessage);
                        mView.showToast(errorMessage);

                    }
                });
    }

    @Override
    public void getCommodityPage(PagingParam<CommodityRequest> request) {
        Server.getInstance().getService().getCommodityPage(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<ServiceBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<ServiceBean> bean) {
                        mView.onPagerLoadResult(bean);
                    }

                    @Override
                    protected void onErr(String errorMessage) {
                        Log.e("onErr", errorMessage);
                        mView.showToast(errorMessage);
                        // Only this error path also tells the pager, after the toast, that the
                        // load failed, so the paging view hears about the failure as well as the
                        // user.
                        mView.onPagerLoadError(errorMessage);
                    }
                });
    }
}
