/*
 * Pairs the hip-circumference screen with its presenter: the view receives month summaries and
 * pager results, and the presenter issues the two queries behind them.
 */
package com.elrivia.help.activity.external.hospital.function.hipline.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class HiplineContract {

    public interface View extends IBaseView, IPagerView {

        /**
         * Receives the per-day summary for one month, which the activity passes on to its
         * calendar.
         */
        void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeans);
    }

    public interface Presenter extends IBasePresenter<View> {

        //查询某月数据
        void getHiplineByMonth(String patientId, String date);

        /**
         * time is the selected day in year-month-day form, as the activity sends it.
         */
        void getHiplineRecord(String patientId, String time);
    }

}
