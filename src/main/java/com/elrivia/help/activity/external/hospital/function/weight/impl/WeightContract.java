/*
 * Defines the MVP pair for weight screens. Presenter requests take a WeightRequest, or a custId
 * and weight type for the monthly lookup. The view receives results as OutsetCalendarDateBean
 * lists, WeightRecordBean lists or a single PregnantWeightBean.
 */
package com.elrivia.help.activity.external.hospital.function.weight.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class WeightContract {
    public interface Presenter extends IBasePresenter<View> {
        void getWeightRecord(WeightRequest param);

        void getWeightChart(WeightRequest param);

        void getPregnantWeightRecord(WeightRequest request);

        void getPregnantWeightChart(WeightRequest request);

        void getWeightByMonth(String custId, String weightType);
    }

    public interface View extends IBaseView {
        void onMonthResult(List<OutsetCalendarDateBean> data);

        void onWeightRecord(List<WeightRecordBean> data);

        void onWeightChart(List<WeightRecordBean> data);

        void onPregnantWeightRecord(PregnantWeightBean data);

        void onPregnantWeightChart(PregnantWeightBean data);
    }
}
