/*
 * Declares the MVP contract for the mood screen: the presenter loads one month of calendar entries
 * and pages of mood records, and the view gets the month through onMonthResult while paged results
 * arrive through IPagerView.
 */
package com.elrivia.help.activity.external.hospital.function.mood.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class MoodContract {

    public interface View extends IBaseView, IPagerView {

        void onMonthResult(List<OutsetCalendarDateBean> data);

    }

    public interface Presenter extends IBasePresenter<View> {
        void getMoodByMonth(String month, String uuid);

        void getMoodRecord(String uuid, String index);

    }

}
