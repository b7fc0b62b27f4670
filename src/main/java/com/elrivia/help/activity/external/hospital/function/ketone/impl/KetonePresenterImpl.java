/*
 * Fetches a patient's ketone data through the shared Server service and passes the results to the
 * attached view. Both requests go through the same scheduler transformer and a RetrofitSubscriber
 * built with mView, so mView must already be attached when either method is called. The month
 * request feeds the calendar through onMonthResult. The day request feeds the paged list through
 * onPagerLoadResult, or through onPagerLoadError when it fails.
 */
package com.elrivia.help.activity.external.hospital.function.ketone.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class KetonePresenterImpl extends BasePresenter<KetoneContract.View> implements KetoneContract.Presenter {

    public KetonePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getKetoneByMonth(String patientId,String month) {
        Server.getInstance().getService().getKetoneByMonth(patientId,month)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> calendarDateBeanList) {
                        // A null month list is dropped without a call, so the calendar keeps
                        // whatever it showed before.
                        if (calendarDateBeanList == null )return;
                        mView.onMonthResult(calendarDateBeanList);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    @Override
    public void getKetoneRecord(String patientId,String date) {
        Server.getInstance().getService().getKetoneRecord(patientId,date)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<KetoneBean>(mView) {
                    @Override
                    protected void onSuccess(KetoneBean bean) {
                        // Starting from an empty pager bean means a response with no records still
                        // reaches the view, which can then clear the list instead of keeping stale
                        // rows.
                        PagerBean pagerBean = PagerBean.emptyPagerBeanInstance();
                        if (bean.getMessageVoList()!=null){
                            pagerBean.setList(bean.getMessageVoList());
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // On failure the day request also notifies the pager, so its loading state
                        // can end; it shows the same toast as the month request.
                        mView.onPagerLoadError(msg);
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }


}
