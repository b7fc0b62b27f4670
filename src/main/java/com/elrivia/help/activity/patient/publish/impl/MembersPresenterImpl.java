/*
 * Sends the given request to getCommunityMemberUserList and passes the returned list straight to
 * the view. A null list is ignored and no callback is made, so the view keeps whatever it already
 * shows. On error only a toast appears.
 */
package com.elrivia.help.activity.patient.publish.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class MembersPresenterImpl extends BasePresenter<MembersContract.View> implements MembersContract.Presenter {

	public MembersPresenterImpl(LifecycleOwner source) {
		super(source);
	}

	@Override
	public void getCommunityMemberUserList(CommunityMemberListRequest communityMemberListRequest) {
		Server.getInstance().getService().getCommunityMemberUserList(communityMemberListRequest).compose(RxSchedulersUtils.<List<CommunityMemberBean.CommunityListBean>> rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<CommunityMemberBean.CommunityListBean>>(mView) {
			@Override
			protected void onSuccess(List<CommunityMemberBean.CommunityListBean> list) {
				if (list == null) {
					return;
				}
				mView.onMemberListSuccess(list);

			}

			@Override
			protected void onErr(String msg) {
				mView.showToast(msg);
			}
		});
	}
}
