/*
 * Contract in which the presenter takes a CommunityMemberListRequest and the view receives that
 * community's member list.
 */
package com.elrivia.help.activity.patient.publish.impl;

import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class MembersContract
{
	
	public interface View extends IBaseView
	{
		void onMemberListSuccess(List<CommunityMemberBean.CommunityListBean> list);
	}
	
	public interface Presenter extends IBasePresenter<View>
	{
		void getCommunityMemberUserList(CommunityMemberListRequest communityMemberListRequest);
		
	}
}
