/*
 * Declares the presenter and view interfaces for the sport screen: the presenter fetches a month
 * summary and one day's records for a user, and the view takes the month data and paged record
 * results.
 */
package com.elrivia.help.activity.external.hospital.function.sport.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class SportContract {

    public interface Presenter extends IBasePresenter<View> {

        void getActivityMonth(String userId, String activityMonth);

        void getActivityRecord(String userId, String activityDate);


    }

    /**
     * Besides onMonthResult, the presenter also calls onPagerLoadResult, onPagerLoadError and
     * showToast, which this view takes from IPagerView and IBaseView.
     */
    public interface View extends IBaseView,IPagerView {

        void onMonthResult(List<OutsetCalendarDateBean> monthData);
    }
}
