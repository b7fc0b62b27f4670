/*
 * Declares the presenter and view pair for the health diary: the presenter fetches month calendar
 * markers or full diary contents for a time range, and the view receives each result through its
 * own callback.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class HealthDiaryContract {
    public interface Presenter extends IBasePresenter<View> {

        void getHealthDiaryByMonth(String startTime,String endTime);
        void getHealthDiary(String startTime,String endTime);
    }

    public interface View extends IBaseView {

        void onMonthResult(List<OutsetCalendarDateBean> list);
        void showListData(HdResponse response);

    }
}
