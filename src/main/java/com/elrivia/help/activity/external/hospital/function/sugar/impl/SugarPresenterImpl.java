/*
 * Turns the two glucose requests into calls on the shared Server service and routes each outcome
 * back to the view. Each call is composed with the RxSchedulersUtils transformer and subscribed
 * with a RetrofitSubscriber built around mView. Success forwards the payload to the matching view
 * callback, while failure shows the message as a toast and logs it under the tag "onErr".
 */
package com.elrivia.help.activity.external.hospital.function.sugar.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class SugarPresenterImpl extends BasePresenter<SugarContract.View> implements SugarContract.Presenter {


    public SugarPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getRestBloodGlucoseRecord(GlucoseRequest request) {
        // Unlike the month request below, the result is forwarded to onDataResult without a null
        // check.
        Server.getInstance().getService().getRestBloodGlucoseRecord(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<GlucoseBean>(mView) {
                    @Override
                    protected void onSuccess(GlucoseBean bean) {
                        mView.onDataResult(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }

    @Override
    public void getBloodSugarByMonth(String patientId, String month) {
        Server.getInstance().getService().getBloodSugarByMonth(patientId, month)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> outsetCalendarDateBeanList) {
                        // A null month list ends the callback with no view call and no error
                        // toast, so the calendar keeps whatever it last showed.
                        if (outsetCalendarDateBeanList == null) {
                            return;
                        }
                        mView.onMonthResult(outsetCalendarDateBeanList);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr", msg);
                    }
                });
    }
}
