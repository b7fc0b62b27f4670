/*
 * Fetches one patient's weight data from the remote service and hands each result to the view held
 * by BasePresenter. All five public methods follow the same path. Each calls its matching service
 * endpoint, applies the shared transformer from RxSchedulersUtils, and subscribes with a
 * RetrofitSubscriber built on mView. A non-null success goes to one view callback, and a null body
 * is dropped with no callback. An error string is shown as a toast and logged. The methods share
 * no state apart from mView and the Server singleton, so each request stands on its own and they
 * can be called in any order.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class WeightPresenterImpl extends BasePresenter<WeightContract.View> implements WeightContract.Presenter {
    /**
     * The lifecycle owner goes straight to BasePresenter; this class keeps no fields of its own.
     */
    public WeightPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Loads the per-day entries for one month and delivers them to onMonthResult. The patient id
     * and time string are passed through unchanged. An empty list is still delivered; only a null
     * body is swallowed.
     */
    @Override
    public void getWeightByMonth(String patientId, String time) {
        Server.getInstance().getService().getWeightByMonth(patientId, time)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> response) {
                        // A null body ends the call quietly: this class gives the view neither a
                        // data callback nor a toast.
                        if (response == null){
                            return;
                        }
                        mView.onMonthResult(response);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // Every failure in this class is handled the same way: the message is
                        // toasted and also logged at error level under the tag onErr.
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    /**
     * Posts the request bean and passes the single pregnancy chart bean to onPregnantWeightChart.
     */
    @Override
    public void getPregnantWeightChart(WeightRequest request) {
        Server.getInstance().getService().getPregnantWeightChart(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PregnantWeightBean>(mView) {
                    @Override
                    protected void onSuccess(PregnantWeightBean response) {
                        if (response == null){
                            return;
                        }
                        mView.onPregnantWeightChart(response);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    /**
     * Same request type and result bean as the pregnancy chart call, but a separate endpoint,
     * delivered to onPregnantWeightRecord.
     */
    @Override
    public void getPregnantWeightRecord(WeightRequest request) {
        Server.getInstance().getService().getPregnantWeightRecord(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PregnantWeightBean>(mView) {
                    @Override
                    protected void onSuccess(PregnantWeightBean response) {
                        if (response == null){
                            return;
                        }
                        mView.onPregnantWeightRecord(response);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    /**
     * The non-pregnancy chart returns a list of WeightRecordBean rather than one bean, and it is
     * delivered to onWeightChart.
     */
    @Override
    public void getWeightChart(WeightRequest request) {
        Server.getInstance().getService().getWeightChart(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<WeightRecordBean>>(mView) {
                    @Override
                    protected void onSuccess(List<WeightRecordBean> response) {
                        if (response == null){
                            return;
                        }
                        mView.onWeightChart(response);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    /**
     * Record-list counterpart of getWeightChart, with its own endpoint, delivered to
     * onWeightRecord.
     */
    @Override
    public void getWeightRecord(WeightRequest request) {
        Server.getInstance().getService().getWeightRecord(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<WeightRecordBean>>(mView) {
                    @Override
                    protected void onSuccess(List<WeightRecordBean> response) {
                        if (response == null){
                            return;
                        }
                        mView.onWeightRecord(response);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }
}
