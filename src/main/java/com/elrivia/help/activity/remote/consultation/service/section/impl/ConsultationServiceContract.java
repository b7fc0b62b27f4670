/*
 * Declares a paged advisory-order list presenter. Its view combines the base view with IPagerView,
 * so results and errors go to the pager callbacks rather than to methods declared here.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class ConsultationServiceContract {

	public interface Presenter extends IBasePresenter<ConsultationServiceContract.View> {

		void getAdvisoryOrderByPage(PagingParam<AdvisoryOrderListRequest> param);

	}

	public interface View extends IBaseView, IPagerView {

	}
}
