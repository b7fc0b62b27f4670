/*
 * Sends each paged order query through the shared Server service, switches threads with
 * RxSchedulersUtils and reports the outcome to the attached View. Both methods handle results the
 * same way: a null page becomes an empty page before onPagerLoadResult, and a failure goes to
 * onPagerLoadError, the log and a toast. mView comes from BasePresenter and serves both as the
 * subscriber's view and as the callback target.
 */
package com.elrivia.help.fragment.mine.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class InServicePresenterImpl extends BasePresenter<InServiceContract.View> implements InServiceContract.Presenter {

    public InServicePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 订单列表
     * @param page
     */
    @Override
    public void selectDoctorOrder(PagingParam<DoctorOrderRequest> page) {
        Server.getInstance().getService().selectDoctorOrder(page)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<DoctorOrderBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<DoctorOrderBean> pagerBean) {
                        // Replaces a null body with an empty page, so the view always receives a
                        // PagerBean object.
                        if (pagerBean == null) {
                            pagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // Failures are reported in this order: the pager is told the load failed,
                        // the message is logged under the tag onErr, and then it is shown as a
                        // toast.
                        mView.onPagerLoadError(msg);
                        Log.e("onErr",msg);
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void selectPageAdvisoryByPatientId(PagingParam<AdvisoryPatientRequest> page) {
        // Same flow as selectDoctorOrder, but the query is by patient. The results use the same
        // DoctorOrderBean page type and the same view callbacks.
        Server.getInstance().getService().selectPageAdvisoryByPatientId(page)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<DoctorOrderBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<DoctorOrderBean> pagerBean) {
                        if (pagerBean == null) {
                            pagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.onPagerLoadError(msg);
                        Log.e("onErr",msg);
                        mView.showToast(msg);
                    }
                });
    }
}
