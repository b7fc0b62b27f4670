/*
 * Loads a chat group's details for the given id together with the session user id. On success it
 * calls reformMemberList on the response before reading getAllChatMemberList, and the member list
 * is read only after that call. A null response is dropped without telling the view. An error only
 * shows a toast, so the view gets no member callback in that case.
 */
package com.elrivia.help.activity.patient.publish.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.patient.community.chat.group.GetGroupDetailBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

public class AtMembersPresenterImpl extends BasePresenter<AtMembersContract.View> implements AtMembersContract.Presenter {

	public AtMembersPresenterImpl(LifecycleOwner source) {
		super(source);
	}

	@Override
	public void getRestChatInfoDetailNew(String id) {
		Server.getInstance().getService().getRestChatInfoDetailNew(id, DoctorManager.getInstance().getSession().getUserId()).compose(RxSchedulersUtils.<GetGroupDetailBean> rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<GetGroupDetailBean>(mView) {
			@Override
			protected void onSuccess(GetGroupDetailBean getGroupDetailBean) {
				if (getGroupDetailBean == null) {
					return;
				}
				getGroupDetailBean.reformMemberList();
				mView.onMemberListSuccess(getGroupDetailBean.getAllChatMemberList());


			}

			@Override
			protected void onErr(String msg) {
				mView.showToast(msg);
			}
		});
	}
}
