/*
 * Contract for a screen that asks for a chat group's members by id and receives them as a list.
 */
package com.elrivia.help.activity.patient.publish.impl;

import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class AtMembersContract
{
	
	public interface View extends IBaseView
	{
		void onMemberListSuccess(List<GroupMemberBean> list);
	}
	
	public interface Presenter extends IBasePresenter<View>
	{
		/**
		 * The id identifies which group's details are fetched.
		 */
		void getRestChatInfoDetailNew(String id);
		
	}
}
