/*
 * Presenter that sends each request through the Server singleton's service, applies the shared
 * scheduler transformer, and subscribes with a RetrofitSubscriber bound to mView. Results go to
 * the matching View callback; errors are logged under the tag onErr and shown to the user with
 * showToast. The two requests keep no state of their own and do not depend on each other, so they
 * may be called in any order.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class NutritionPresenterImpl extends BasePresenter<NutritionContract.View>
        implements NutritionContract.Presenter {
    public NutritionPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getDietByMonth(String startDate, String endDate) {
        Server.getInstance().getService()
                .getDietByMonth(startDate, endDate)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
                    @Override
                    protected void onSuccess(List<OutsetCalendarDateBean> list) {

                        // A null month list is dropped without telling the view, so onMonthResult
                        // never receives null.
                        if (list == null) return;
                        mView.onMonthResult(list);
                    }

                    @Override
                    protected void onErr(String exceptionMsg) {
                        mView.showToast(exceptionMsg);
                        Log.e("onErr",exceptionMsg);
                    }
                });
    }

    @Override
    public void diaryDietRecordAnalyze(String timeStr, String wardId) {
        // timeStr and wardId are passed to the service unchanged; no format check is done here.
        Server.getInstance().getService()
                .diaryDietRecordAnalyze(timeStr,wardId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<DietAnalyzeBean>(mView) {
                    @Override
                    protected void onSuccess(DietAnalyzeBean response) {
                        // Unlike the month request, there is no null check here, so the view must
                        // cope with a null DietAnalyzeBean.
                        mView.onDiaryDietRecordAnalyze(response);
                    }

                    @Override
                    protected void onErr(String exceptionMsg) {
                        Log.e("onErr",exceptionMsg);
                        mView.showToast(exceptionMsg);
                    }
                });
    }
}
