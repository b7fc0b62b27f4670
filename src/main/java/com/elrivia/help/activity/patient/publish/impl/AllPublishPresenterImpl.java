/*
 * Fetches the publishable item lists from the shared Server service and hands them to the attached
 * view. Each method builds an observable, applies RxSchedulersUtils' scheduler helper and
 * subscribes a RetrofitSubscriber built with mView. Four loads are unpaged: a non-null list goes
 * to addAllBeans, and every outcome ends in setupEmptyView, with a toast on error. The two paged
 * loads pass the whole PagerBean to onPagerLoadResult and report errors through both showToast and
 * onPagerLoadError.
 */
package com.elrivia.help.activity.patient.publish.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.patient.publish.bean.DingzhuClassRequest;
import com.elrivia.help.activity.patient.publish.bean.EvaluationRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

import java.util.List;

public class AllPublishPresenterImpl extends BasePresenter<AllPublishContract.View> implements AllPublishContract.Presenter
{
	
	public AllPublishPresenterImpl(LifecycleOwner source)
	{
		super(source);
	}
	
	@Override
	public void getServiceBeanList()
	{
		// The request carries the session's user id and a fixed "1" second argument.
		Server.getInstance().getService().getServiceBeanList(DoctorManager.getInstance().getSession().getUserId(),"1").compose(RxSchedulersUtils.<List<ServiceBean>>rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<ServiceBean>>(mView){
			@Override
			protected void onSuccess(List<ServiceBean> list)
			{
				// A null body still triggers setupEmptyView, so the view gets an empty-state
				// update even when nothing is added.
				if(list==null)
				{
					mView.setupEmptyView();
					return;
				}
				mView.addAllBeans(list);
				// setupEmptyView runs after addAllBeans, so it sees the list that was just added.
				mView.setupEmptyView();
			}

			@Override
			protected void onErr(String msg)
			{
				// A failed call updates the empty state first and then shows the message.
				mView.setupEmptyView();
				mView.showToast(msg);
			}
		});
	}

	@Override
	public void getClassBeanList(PagingParam<DingzhuClassRequest> pagingParam)
	{
		// The PagingParam is passed through unchanged, and the view receives the whole PagerBean
		// rather than a bare list.
		Server.getInstance().getService().getClassBeanList(pagingParam).compose(RxSchedulersUtils.<PagerBean<ServiceBean>> rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<PagerBean<ServiceBean>>(mView){
			@Override
			protected void onSuccess(PagerBean<ServiceBean> serviceBeanPagerBean)
			{
				mView.onPagerLoadResult(serviceBeanPagerBean);
			}

			@Override
			protected void onErr(String msg)
			{
				mView.showToast(msg);
				// The pager view is told about the failure so its own loading state can end, as
				// well as showing the toast.
				mView.onPagerLoadError(msg);
			}
		});
	}

	@Override
	public void getGroupBeanList()
	{
		// Uses the same session user id as the service load, but this endpoint has no extra
		// argument.
		Server.getInstance().getService().getGroupBeanList(DoctorManager.getInstance().getSession().getUserId()).compose(RxSchedulersUtils.<List<ServiceBean>>rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<ServiceBean>>(mView){
			@Override
			protected void onSuccess(List<ServiceBean> list)
			{
				if(list==null)
				{
					mView.setupEmptyView();
					return;
				}
				mView.addAllBeans(list);
				mView.setupEmptyView();
			}

			@Override
			protected void onErr(String msg)
			{

				// The toast is shown before setupEmptyView here, the reverse of the other unpaged
				// error handlers.
				mView.showToast(msg);
				mView.setupEmptyView();
			}
		});
	}

	@Override
	public void getConsultBeanList()
	{
		Server.getInstance().getService().getConsultBeanList(DoctorManager.getInstance().getSession().getUserId()).compose(RxSchedulersUtils.<List<ServiceBean>>rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<ServiceBean>>(mView){
			@Override
			protected void onSuccess(List<ServiceBean> list)
			{
				if(list==null)
				{
					mView.setupEmptyView();
					return;
				}
				mView.addAllBeans(list);
				mView.setupEmptyView();
			}

			@Override
			protected void onErr(String msg)
			{
				mView.setupEmptyView();
				mView.showToast(msg);
			}
		});
	}

	@Override
	public void getAdvertisementBeanList()
	{
		// This is the only unpaged load that sends no user id.
		Server.getInstance().getService().getAdvertisementBeanList().compose(RxSchedulersUtils.<List<ServiceBean>>rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<ServiceBean>>(mView){
			@Override
			protected void onSuccess(List<ServiceBean> list)
			{
				if(list==null)
				{
					mView.setupEmptyView();
					return;
				}
				mView.addAllBeans(list);
				mView.setupEmptyView();
			}

			@Override
			protected void onErr(String msg)
			{
				mView.setupEmptyView();
				mView.showToast(msg);
			}
		});
	}

	@Override
	public void getEvaluationBeanList(PagingParam<EvaluationRequest> pagingParam)
	{
		// Reaches the endpoint getAssessCommodityByPage, with results handled the same way as the
		// class list.
		Server.getInstance().getService().getAssessCommodityByPage(pagingParam).compose(RxSchedulersUtils.<PagerBean<ServiceBean>> rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<PagerBean<ServiceBean>>(mView){
			@Override
			protected void onSuccess(PagerBean<ServiceBean> serviceBeanPagerBean)
			{
				mView.onPagerLoadResult(serviceBeanPagerBean);
			}

			@Override
			protected void onErr(String msg)
			{
				mView.showToast(msg);
				mView.onPagerLoadError(msg);
			}
		});
	}
}
