/*
 * Declares the MVP contract for a medication diary screen: the view receives calendar day data for
 * a month and paged record results, and the presenter fetches both for a patient.
 */
package com.elrivia.help.activity.external.hospital.function.medication.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class MedicationContract {


    public interface View extends IBaseView, IPagerView {

        void onMonthResult(List<OutsetCalendarDateBean> calendarDateBeanList);
    }


    public interface Presenter extends IBasePresenter<View> {
        void getDiaryDrugByMonth(String patientId, String month);

        void getDiaryDrugRecord(String patientId, String date);
    }


}
