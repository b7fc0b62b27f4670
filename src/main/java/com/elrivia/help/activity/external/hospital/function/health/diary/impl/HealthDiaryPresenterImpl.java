/*
 * Fetches health-diary data from the shared Server service and forwards the results to the
 * attached view. Both requests compose the same RxSchedulersUtils scheduler helper and subscribe
 * through RetrofitSubscriber, which passes each result to onSuccess or each failure message to
 * onErr. Errors are both logged and shown to the user as a toast, and neither path retries.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class HealthDiaryPresenterImpl extends BasePresenter<HealthDiaryContract.View> implements HealthDiaryContract.Presenter {

    /**
     * The lifecycle owner is handed to BasePresenter, which holds the view reference used as mView
     * below.
     */
    public HealthDiaryPresenterImpl(@NonNull LifecycleOwner mOwner) {
        super(mOwner);
    }

    @Override
    public void getHealthDiaryByMonth(String startTime,String endTime) {
        // Month request: the result is a list of OutsetCalendarDateBean for the given start and
        // end times, delivered to onMonthResult.
        Server.getInstance().getService().getHealthDiaryByMonth(startTime,endTime)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> list) {
                        // A null list is dropped silently: the view gets no callback and keeps
                        // whatever it showed before.
                        if(list==null){
                            return;
                        }
                        mView.onMonthResult(list);
                    }

                    @Override
                    protected void onErr(String err) {
                        mView.showToast(err);
                        Log.e("onErr", err);
                    }
                });
    }

    @Override
    public void getHealthDiary(String startTime,String endTime) {
        Server.getInstance().getService().getHealthDiary(startTime,endTime)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<HdResponse>(mView) {

                    @Override
                    protected void onSuccess(HdResponse hdResponse) {
                        // Unlike the month request, the response is forwarded without a null
                        // check, so the view must accept a null response as well as null lists
                        // inside it.
                        mView.showListData(hdResponse);
                    }

                    @Override
                    protected void onErr(String err) {
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });

    }
}
