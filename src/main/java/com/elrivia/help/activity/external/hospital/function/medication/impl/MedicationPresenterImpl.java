/*
 * Implements the medication contract by calling the shared remote service and applying a common
 * scheduler transform. Results reach the attached view through RetrofitSubscriber callbacks. The
 * month query hands its day entries to the view for the calendar. The record query wraps its list
 * in a PagerBean and gives it to the pager view. On failure both queries show a toast and log the
 * error, and the record query also reports it as a pager error.
 */
package com.elrivia.help.activity.external.hospital.function.medication.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class MedicationPresenterImpl extends BasePresenter<MedicationContract.View> implements MedicationContract.Presenter {


    public MedicationPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void getDiaryDrugByMonth(String patientId, String month) {
        Server.getInstance().getService().getDiaryDrugByMonth(patientId , month)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {

                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> result) {
                        // A null body is dropped silently, so onMonthResult is not called for that
                        // request.
                        if (result == null) return;
                        mView.onMonthResult(result);
                    }

                    @Override
                    protected void onErr(String errMsg) {
                        mView.showToast(errMsg);
                        Log.e("onErr", errMsg);
                    }

                });
    }

    @Override
    public void getDiaryDrugRecord(String patientId, String date) {
        Server.getInstance().getService().getDiaryDrugRecord(patientId , date)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<MedicationRecordBean>>(mView) {

                    @Override
                    protected void onSuccess(List<MedicationRecordBean> result) {
                        // A null body returns early, so the pager view gets neither a result nor
                        // an error for this request.
                        if (result == null) return;
                        // The query takes no page parameters, so the whole list for the date goes
                        // into one otherwise empty PagerBean.
                        PagerBean pagerBean = PagerBean.emptyPagerBeanInstance();
                        pagerBean.setList(result);
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String errMsg) {
                        mView.showToast(errMsg);
                        // Unlike the month query, the failure also goes to onPagerLoadError, so
                        // the pager view is told as well as the user.
                        mView.onPagerLoadError(errMsg);
                        Log.e("onErr", errMsg);
                    }

                });
    }
}
