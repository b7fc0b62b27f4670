/*
 * Declares a presenter with a single chargeback-or-reject call and a view that gets its Boolean
 * outcome through showResult; CRefuseReasonPresenterImpl implements it.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class CRefuseReasonContract {

	public interface Presenter extends IBasePresenter<CRefuseReasonContract.View> {

		void chargebackOrRejectOrder(RejectOrderRequest request);

	}

	public interface View extends IBaseView {

		void showResult(Boolean result);

	}
}
