/*
 * MVP contract pairing each Presenter request with the View callback that gets its result:
 * getDietByMonth feeds onMonthResult, and diaryDietRecordAnalyze feeds onDiaryDietRecordAnalyze,
 * as NutritionPresenterImpl wires them.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class NutritionContract {
    public interface View extends IBaseView {

        /**
         * 月份
         */
        void onMonthResult(List<OutsetCalendarDateBean> list);

        void onDiaryDietRecordAnalyze( DietAnalyzeBean response);
    }

    public interface Presenter extends IBasePresenter<View> {

        void getDietByMonth(String startDate, String endDate);

        void diaryDietRecordAnalyze(String timeStr,String wardId);


    }
}
