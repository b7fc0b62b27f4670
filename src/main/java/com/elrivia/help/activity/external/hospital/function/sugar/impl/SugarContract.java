/*
 * Pairs the glucose screen's view callbacks with the presenter requests that feed them:
 * getRestBloodGlucoseRecord answers through onDataResult, and getBloodSugarByMonth answers through
 * onMonthResult.
 */
package com.elrivia.help.activity.external.hospital.function.sugar.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class SugarContract {

    public interface View extends IBaseView {

        void onDataResult(GlucoseBean bean);

        /**
         * Receives the per-day entries of one month for the calendar. The presenter skips this
         * call when the list is null.
         */
        void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * 获取血糖记录
         */
        void getRestBloodGlucoseRecord(GlucoseRequest request);

        /**
         * 获取血糖数据通过月份
         */
        void getBloodSugarByMonth(String patientId, String month);
    }
}
