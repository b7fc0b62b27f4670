/*
 * Implements the mood presenter by sending two network requests through the shared Server service
 * and passing the results to the attached view. Each request is composed with the
 * RxSchedulersUtils helper and subscribed with a RetrofitSubscriber built from mView, which routes
 * the response to onSuccess or onErr. Month data goes to onMonthResult, while record lists are
 * wrapped in a PagerBean for the pager callbacks.
 */
package com.elrivia.help.activity.external.hospital.function.mood.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class MoodPresenterImpl extends BasePresenter<MoodContract.View> implements MoodContract.Presenter {

    public MoodPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getMoodByMonth(String yearAndMonth, String uuid) {
        Server.getInstance().getService()
                .getMoodByMonth(yearAndMonth, uuid)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> beanList) {
                        // A null list ends here with no view callback, so the view keeps whatever
                        // month data it had; an empty list is still delivered.
                        if(beanList == null ){
                            return;
                        }
                        mView.onMonthResult(beanList);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // A failed month request only shows a toast and logs; the view gets no
                        // separate error callback for it.
                        mView.showToast(msg);
                        Log.e("onErr",msg);
                    }
                });

    }

    @Override
    public void getMoodRecord(String uuid, String index) {
        Server.getInstance().getService()
                .getMoodRecord(uuid, index)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<MoodRecordBean>>(mView) {
                    @Override
                    protected void onSuccess(List<MoodRecordBean> beanList) {
                        // The pager always receives a result: a null or empty response leaves the
                        // PagerBean from emptyPagerBeanInstance without a list, so the view is
                        // notified even when nothing came back.
                        PagerBean pagerBean = PagerBean.emptyPagerBeanInstance();
                        if(beanList != null && beanList.size()>0){
                            pagerBean.setList(beanList);
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // The pager is told about the failure first, then the message is logged
                        // and shown as a toast.
                        mView.onPagerLoadError(msg);
                        Log.e("onErr",msg);
                        mView.showToast(msg);
                    }
                });

    }
}
