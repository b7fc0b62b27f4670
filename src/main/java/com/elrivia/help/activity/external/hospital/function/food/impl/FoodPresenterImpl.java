/*
 * Runs the two diet requests through the shared service, applies the RxSchedulersUtils transformer
 * and routes results to the attached view. Each call subscribes with a RetrofitSubscriber built
 * around mView, so results and errors go to the view the base presenter holds at that time.
 * Failures are both logged and shown as a toast.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class FoodPresenterImpl extends BasePresenter<FoodContract.View> implements FoodContract.Presenter {

    public FoodPresenterImpl(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }


    @Override
    public void getDietByMonth(String month,String patientId) {
        Server.getInstance().getService().getDietByMonth(month,patientId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {

                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> list) {
                        // A null month list is dropped silently, so the view gets no callback and
                        // keeps what it showed before.
                        if (null == list) {
                            return;
                        }
                        mView.onMonthResult(list);
                    }

                    @Override
                    protected void onErr(String errMsg) {
                        mView.showToast(errMsg);
                        Log.e("onErr",errMsg);
                    }
                });
    }

    @Override
    public void getDietRecord(String date,String patientId) {
        Server.getInstance().getService().getDietRecord(date,patientId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<DietRecordInfoBean>(mView) {

                    @Override
                    protected void onSuccess(DietRecordInfoBean bean) {
                        // There is no null check here, unlike the month request, so a null body
                        // reaches onDietRecord and the view must handle it.
                        mView.onDietRecord(bean);
                    }

                    @Override
                    protected void onErr(String errMsg) {
                        Log.e("onErr",errMsg);
                        mView.showToast(errMsg);
                    }
                });
    }
}
