/*
 * Defines a presenter that loads one consultation order's detail by ID and submits a reception
 * request. Its view gets the detail bean and a primitive boolean reception outcome.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderDetailBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ReceptionOrderRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class CServiceDetailContract {

	public interface Presenter extends IBasePresenter<CServiceDetailContract.View> {

		void getAdvisoryOrderMessage(String advisoryOrderId);

		void receptionOrder(ReceptionOrderRequest request);

	}

	public interface View extends IBaseView {

		void showResult(AdvisoryOrderDetailBean bean);

		void receptionResult(boolean bool);

	}
}
