/*
 * Fetches an advisory order's detail and submits reception requests through the shared Server
 * service, delivering results to the view held in mView. Both calls run through the same scheduler
 * helper and RetrofitSubscriber, and both log and toast errors. They differ in how a missing reply
 * is treated: a null detail is dropped, while a null reception result becomes false.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderDetailBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ReceptionOrderRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CServiceDetailPresenterImpl extends BasePresenter<CServiceDetailContract.View> implements
		CServiceDetailContract.Presenter {


	public CServiceDetailPresenterImpl(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

	@Override
	public void getAdvisoryOrderMessage(String advisoryOrderId) {

		Server.getInstance().getService()
				.getAdvisoryOrderMessage(advisoryOrderId)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<AdvisoryOrderDetailBean>(mView) {
					@Override
					protected void onSuccess(AdvisoryOrderDetailBean bean) {
						// A null detail is skipped silently, so showResult never receives null and
						// the view keeps whatever it showed before.
						if (bean == null) return;
						mView.showResult(bean);

					}

					@Override
					protected void onErr(String msg) {
						// Neither showResult nor receptionResult runs on failure; only the toast
						// reaches the user.
						Log.e("onErr", msg);
						mView.showToast(msg);

					}
				});

	}

	@Override
	public void receptionOrder(ReceptionOrderRequest request) {

		Server.getInstance().getService()
				.receptionOrder(request)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<Boolean>(mView) {
					@Override
					protected void onSuccess(Boolean bool) {

						// Passed to receptionResult(boolean); a response without a value
						// counts as false.
						mView.receptionResult(Boolean.TRUE.equals(bool));

					}

					@Override
					protected void onErr(String msg) {
						Log.e("onErr", msg);
						mView.showToast(msg);

					}
				});

	}
}
