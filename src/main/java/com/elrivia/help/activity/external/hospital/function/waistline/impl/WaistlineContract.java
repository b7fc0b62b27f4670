/*
 * Declares the contract for the waistline screen: the presenter takes a customer id and a month,
 * and answers through a month callback or through the paging view callbacks.
 */
package com.elrivia.help.activity.external.hospital.function.waistline.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

/**
 * 腰围
 */
public class WaistlineContract {
    public interface View extends IBaseView, IPagerView {
        void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList);
    }

    public interface Presenter extends IBasePresenter<View> {
        void getWaistlineByMonth(String custId, String selectMonth);

        void getWaistlineRecord(String custId, String selectMonth);
    }
}
