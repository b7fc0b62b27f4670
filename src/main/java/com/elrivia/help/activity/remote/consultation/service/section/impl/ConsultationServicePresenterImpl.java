/*
 * Requests one page of advisory orders from the shared Server service, using a PagingParam that
 * wraps the list filter, and hands the PagerBean reply to the view's pager callbacks. The call is
 * composed with the project scheduler helper before subscribing.
 */
package com.elrivia.help.activity.remote.consultation.service.section.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListResponse;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class ConsultationServicePresenterImpl extends BasePresenter<ConsultationServiceContract.View> implements
		ConsultationServiceContract.Presenter {


	public ConsultationServicePresenterImpl(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

	@Override
	public void getAdvisoryOrderByPage(PagingParam<AdvisoryOrderListRequest> pagingParam) {

		Server.getInstance().getService()
				.getAdvisoryOrderByPage(pagingParam)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<PagerBean<AdvisoryOrderListResponse>>(mView) {
					@Override
					protected void onSuccess(PagerBean<AdvisoryOrderListResponse> bean) {

						// The whole PagerBean is passed on as received, with no null check here.
						mView.onPagerLoadResult(bean);

					}

					@Override
					protected void onErr(String msg) {
						Log.e("onErr", msg);
						mView.showToast(msg);
						// Unlike the other presenters here, errors also go to onPagerLoadError
						// after the toast, so the pager view is told of the failure.
						mView.onPagerLoadError(msg);

					}
				});

	}
}
