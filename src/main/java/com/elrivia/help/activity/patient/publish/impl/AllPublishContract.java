/*
 * Pairs a View and a Presenter interface for one MVP screen. The presenter starts list loads, and
 * results come back to the view in one of two ways: whole lists through addAllBeans, or paged
 * results through the inherited IPagerView callbacks.
 */
package com.elrivia.help.activity.patient.publish.impl;

import com.elrivia.help.activity.patient.publish.bean.DingzhuClassRequest;
import com.elrivia.help.activity.patient.publish.bean.EvaluationRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class AllPublishContract
{
	public interface View extends IBaseView,IPagerView
	{
		/**
		 * Receives a complete, non-paged list in one call.
		 */
		public void addAllBeans(List<ServiceBean> list);
	}
	
	public interface Presenter extends IBasePresenter<View>
	{
		public void getServiceBeanList();
		/**
		 * The class and evaluation loads take a PagingParam, so they report through the pager
		 * callbacks rather than addAllBeans.
		 */
		public void getClassBeanList(PagingParam<DingzhuClassRequest> pagingParam);
		public void getGroupBeanList();
		public void getConsultBeanList();
		public void getAdvertisementBeanList();
		public void getEvaluationBeanList(PagingParam<EvaluationRequest> pagingParam);
	}
}
