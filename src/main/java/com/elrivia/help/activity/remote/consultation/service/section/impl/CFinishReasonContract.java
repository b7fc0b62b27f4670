/*
 * Pairs a presenter that sends finish and chargeback-or-reject requests with a view that receives
 * each call's Boolean result. CFinishReasonPresenterImpl implements the presenter side and reports
 * each outcome to the matching show method.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import com.elrivia.help.activity.remote.consultation.service.section.bean.FinishOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class CFinishReasonContract {

    public interface Presenter extends IBasePresenter<CFinishReasonContract.View> {

        void finishOrder(FinishOrderRequest request);

        void chargebackOrRejectOrder(RejectOrderRequest request);

    }

    public interface View extends IBaseView {

        void showFinishOrder(Boolean result);

        void showChargeBackResult(Boolean result);

    }
}
