/*
 * Sends a RejectOrderRequest to the service's chargebackOrRejectOrder endpoint, the same call
 * CFinishReasonPresenterImpl makes, and reports the Boolean reply through showResult. Failures are
 * logged under the onErr tag and shown as a toast.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CRefuseReasonPresenterImpl extends BasePresenter<CRefuseReasonContract.View> implements
		CRefuseReasonContract.Presenter {


	public CRefuseReasonPresenterImpl(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

	@Override
	public void chargebackOrRejectOrder(RejectOrderRequest request) {

		Server.getInstance().getService()
				.chargebackOrRejectOrder(request)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<Boolean>(mView) {
					@Override
					protected void onSuccess(Boolean bean) {

						mView.showResult(bean);

					}

					@Override
					protected void onErr(String msg) {
						// On error showResult is never reached, so the view learns of the failure
						// only through the toast.
						Log.e("onErr", msg);
						mView.showToast(msg);

					}
				});

	}
}
