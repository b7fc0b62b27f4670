/*
 * Sends finish and chargeback-or-reject requests through the shared Server service and routes each
 * Boolean reply to the view held by BasePresenter. Each method composes the call with the
 * project's scheduler helper and subscribes a RetrofitSubscriber built with mView. Success goes to
 * the view's matching show method, and failure is logged and shown as a toast.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.remote.consultation.service.section.bean.FinishOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CFinishReasonPresenterImpl extends BasePresenter<CFinishReasonContract.View> implements
		CFinishReasonContract.Presenter {


	public CFinishReasonPresenterImpl(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

	@Override
	public void finishOrder(FinishOrderRequest request) {

		Server.getInstance().getService()
				.finishOrder(request)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<Boolean>(mView) {
					@Override
					protected void onSuccess(Boolean bean) {

						// Unlike receptionOrder in CServiceDetailPresenterImpl, the reply is
						// passed on as a boxed Boolean with no null check.
						mView.showFinishOrder(bean);

					}

					@Override
					protected void onErr(String msg) {
						// On error showFinishOrder is not called, so the view gets no false result
						// and learns of the failure only through the toast.
						Log.e("onErr", msg);
						mView.showToast(msg);

					}
				});

	}

	@Override
	public void chargebackOrRejectOrder(RejectOrderRequest request) {

		Server.getInstance().getService()
				.chargebackOrRejectOrder(request)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<Boolean>(mView) {
					@Override
					protected void onSuccess(Boolean bean) {

						mView.showChargeBackResult(bean);

					}

					@Override
					protected void onErr(String msg) {
						Log.e("onErr", msg);
						mView.showToast(msg);

					}
				});
	}
}
