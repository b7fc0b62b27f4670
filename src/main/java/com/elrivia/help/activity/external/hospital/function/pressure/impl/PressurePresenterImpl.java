/*
 * Fetches blood pressure data for the view defined in PressureContract. Each request method gets
 * the shared service from Server, applies the common scheduler transformer and subscribes with a
 * RetrofitSubscriber built on mView. On success a null result is dropped silently, otherwise it
 * goes to the matching view callback. On failure the message is toasted and logged. The presenter
 * keeps no state of its own beyond mView from BasePresenter.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class PressurePresenterImpl extends BasePresenter<PressureContract.View> implements PressureContract.Presenter {
    /**
     * The lifecycle owner is handed to BasePresenter; nothing else is stored here.
     */
    public PressurePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getBloodPressureByMonth(String doctorId, String inTime) {
        // Both arguments go to the service unchanged; no date formatting or validation happens
        // here.
        Server.getInstance().getService().getBloodPressureByMonth(doctorId, inTime)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> result) {
                        // A null body produces neither a callback nor an error toast, so the view
                        // simply keeps what it showed before.
                        if (result == null) {
                            return;
                        }
                        mView.onMonthResult(result);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // Errors are shown to the user and also logged under the tag "onErr".
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    @Override
    public void getBloodPressureInfoByDate(String doctorId, String todayDate) {
        Server.getInstance().getService().getBloodPressureInfoByDate(doctorId, todayDate)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PressureInfoBean>(mView) {
                    @Override
                    protected void onSuccess(PressureInfoBean result) {
                        // Same null handling as the month request: onDateResult is never called
                        // with null.
                        if (result == null) {
                            return;
                        }
                        mView.onDateResult(result);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    @Override
    public void getBloodPressureChartRecords(String doctorId) {
        // Chart records take only the doctorId, with no date range.
        Server.getInstance().getService().getBloodPressureChartRecords(doctorId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<BPRecordBean>>(mView) {
                    @Override
                    protected void onSuccess(List<BPRecordBean> result) {
                        if (result == null) {
                            return;
                        }
                        mView.onChartRecordResult(result);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }
}
