/*
 * Both requests go through the shared Server service, pass through the common scheduler
 * transformer, and report back to mView. A month result that is null is silently ignored. A day
 * result is always wrapped in a PagerBean, so a null list still produces an empty page. Failures
 * show a toast, and for day records they are also passed to the pager error callback.
 */
package com.elrivia.help.activity.external.hospital.function.discomfort.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class DiscomfortPresenterImpl extends BasePresenter<DiscomfortContract.View> implements DiscomfortContract.Presenter {

	public DiscomfortPresenterImpl(LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
	}

	@Override
	public void getDiscomfortByMonth(String patientID, String month) {
		Server.getInstance().getService()
				.getDiscomfortByMonth(patientID,month)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<List<OutsetCalendarDateBean>>(mView) {
					@Override
					protected void onSuccess(List<OutsetCalendarDateBean> list) {
						// When the list is null, the view is not called, so the calendar keeps its
						// previous markers.
						if (list == null) return;
						mView.onMonthResult(list);
					}

					@Override
					protected void onErr(String msg) {
						mView.showToast(msg);
						Log.e("onErr", msg);
					}
				});
	}

	@Override
	public void getDiscomfortRecord(String patientID, String day) {
		Server.getInstance().getService()
				.getDiscomfortRecord(patientID, day)
				.compose(RxSchedulersUtils.rxObservableSchedulerHelper())
				.subscribe(new RetrofitSubscriber<List<DiscomfortRecordBean>>(mView) {
					@Override
					protected void onSuccess(List<DiscomfortRecordBean> list) {
						// Starting from an empty PagerBean means the view always receives a page,
						// even when the server returns no list.
						PagerBean pagerBean = PagerBean.emptyPagerBeanInstance();
						if (list != null){
							pagerBean.setList(list);
						}
						mView.onPagerLoadResult(pagerBean);
					}

					@Override
					protected void onErr(String msg) {
						// The error is reported to the pager callback before the toast so the
						// pager view can react to the failed load.
						mView.onPagerLoadError(msg);
						Log.e("onErr", msg);
						mView.showToast(msg);
					}
				});
	}
}
