/*
 * Defines the presenter and view pair for the diet screens. The presenter issues month and day
 * requests by patient id, and the view receives either the calendar list or that day's record.
 */
package com.elrivia.help.activity.external.hospital.function.food.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class FoodContract {

    public interface Presenter extends IBasePresenter<FoodContract.View> {

        void getDietByMonth(String month,String patientId);

        void getDietRecord(String date,String patientId);
    }

    public interface View extends IBaseView {

        void onMonthResult(List<OutsetCalendarDateBean> dataList);

        void onDietRecord(DietRecordInfoBean bean);
    }
}
