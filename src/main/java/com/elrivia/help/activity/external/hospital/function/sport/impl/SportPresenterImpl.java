/*
 * Presenter for the sport screen that turns the two SportContract requests into service calls and
 * routes each outcome back to the view. Each request runs through the shared scheduler helper and
 * a RetrofitSubscriber tied to mView. The month call passes its list straight to onMonthResult,
 * while the record call wraps its list in a PagerBean so the view's paging logic can consume it.
 */
package com.elrivia.help.activity.external.hospital.function.sport.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class SportPresenterImpl extends BasePresenter<SportContract.View> implements SportContract.Presenter {

    public SportPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getActivityMonth(String userId, String activityMonth) {
        // The service is fetched from the Server singleton on each call, so nothing is cached
        // between requests.
        Server.getInstance().getService().getActivityMonth(userId, activityMonth)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {

                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> result) {
                        // A null month list is dropped silently: the view gets neither a result
                        // nor an error, and it keeps whatever month data it had.
                        if (result == null) {
                            return;
                        }

                        mView.onMonthResult(result);
                    }

                    @Override
                    protected void onErr(String errStr) {
                        mView.showToast(errStr);
                        Log.e("onErr", errStr);
                    }
                });
    }

    @Override
    public void getActivityRecord(String userId, String activityDate) {
        Server.getInstance().getService().getActivityRecord(userId, activityDate)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<DiarySportListBean>>(mView) {

                    @Override
                    protected void onSuccess(List<DiarySportListBean> result) {
                        // The view always gets a PagerBean, even when the result is null or empty,
                        // so an empty day still ends the load instead of leaving it pending. Only
                        // a non-empty list is set on it.
                        PagerBean pagerBean = PagerBean.emptyPagerBeanInstance();

                        if (result != null && result.size() > 0) {
                            pagerBean.setList(result);
                        }

                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String errStr) {
                        // The error goes to the pager first so the view can end its load state,
                        // and then it is also shown as a toast.
                        mView.onPagerLoadError(errStr);
                        Log.e("onErr", errStr);

                        mView.showToast(errStr);
                    }
                });
    }
}
