/*
 * Runs the two hip-circumference network queries for a patient and reports their results to the
 * view. Both queries go through the shared Server service and switch threads through
 * RxSchedulersUtils. Both deliver to a RetrofitSubscriber built with mView. Month results go
 * straight to onMonthResult. Day results are reshaped into a PagerBean for the pager base
 * activity.
 */
package com.elrivia.help.activity.external.hospital.function.hipline.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.ArrayList;
import java.util.List;

public class HiplinePresenterImpl extends BasePresenter<HiplineContract.View> implements HiplineContract.Presenter {

    public HiplinePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getHiplineByMonth(String patientId, String date) {
        Server.getInstance().getService().findDiaryHiplineByMonth(patientId, date)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> dateBeans) {
                        // A null month list is dropped without any callback, so the calendar keeps
                        // whatever it showed before.
                        if (dateBeans == null) return;
                        mView.onMonthResult(dateBeans);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // Month failures only toast and log; nothing is sent to the pager, so the
                        // record list is left as it was.
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    @Override
    public void getHiplineRecord(String patientId, String time) {
        Server.getInstance().getService().getHiplineRecord(patientId, time)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<HiplineRecordBean>(mView) {
                    @Override
                    protected void onSuccess(HiplineRecordBean dateBeans) {
                        // The server returns a single record rather than a page, so that record is
                        // wrapped in a one-element list inside an otherwise empty pager; a null
                        // record passes the empty pager on as is.
                        PagerBean pager = PagerBean.emptyPagerBeanInstance();
                        if (dateBeans != null) {
                            List<HiplineRecordBean> dateBeanList = new ArrayList<HiplineRecordBean>();
                            dateBeanList.add(dateBeans);
                            pager.setList(dateBeanList);
                        }
                        mView.onPagerLoadResult(pager);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // Unlike the month query, a day failure is reported to the pager callback
                        // as well as being logged and toasted.
                        mView.onPagerLoadError(msg);
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }

}
