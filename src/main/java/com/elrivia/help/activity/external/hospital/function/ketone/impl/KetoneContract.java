/*
 * Pairs the ketone screen's view and presenter. The presenter fetches a month of calendar data and
 * one day's records, and the view receives them through onMonthResult and the paging callbacks it
 * inherits from IPagerView.
 */
package com.elrivia.help.activity.external.hospital.function.ketone.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class KetoneContract {

    public interface View extends IBaseView ,IPagerView {
        //按月查询的日历数据结果
        void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList);
    }

    public interface Presenter extends IBasePresenter<View> {
        void getKetoneByMonth(String patientId,String month);
        void getKetoneRecord(String patientId, String date);
    }
}
