/*
 * Pairs the presenter's two requests, for month markers and for one day's records, with the view
 * that receives their results. Records arrive through the inherited IPagerView callbacks, and
 * markers arrive through onMonthResult.
 */
package com.elrivia.help.activity.external.hospital.function.discomfort.impl;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class DiscomfortContract {
	public interface Presenter extends IBasePresenter<DiscomfortContract.View> {

		void getDiscomfortByMonth(String patientId, String month);

		void getDiscomfortRecord(String patientId, String day);
	}

	public interface View extends IBaseView, IPagerView {
		void onMonthResult(List<OutsetCalendarDateBean> list);

	}
}
