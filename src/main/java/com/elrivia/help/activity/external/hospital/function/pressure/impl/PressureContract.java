/*
 * Pairs the blood pressure screen's view callbacks with its presenter requests: month events lead
 * to onMonthResult, a single date to onDateResult, and chart records to onChartRecordResult.
 * Requests are keyed by a doctorId string plus, where needed, a date string.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class PressureContract {

    /**
     * PressurePresenterImpl calls these only with non-null results; failures go through the base
     * view's toast instead.
     */
    public interface View extends IBaseView {

        void onChartRecordResult(List<BPRecordBean> chartRecord);

        void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList);

        void onDateResult(PressureInfoBean pressureInfoBean);

    }


    public interface Presenter extends IBasePresenter<View> {
        /**
         * 获取当月事件详情
         */
        void getBloodPressureByMonth(String doctorId, String inTime);

        /**
         * 获取某一天的血压数据
         */
        void getBloodPressureInfoByDate(String doctorId, String todayDate);

        /**
         * 获取血压图表记录
         */
        void getBloodPressureChartRecords(String doctorId);
    }
}
