/*
 * Fetches group chat lists from the shared Server service and hands them to the view. Each method
 * builds an Rx observable from the service, applies the helper schedulers, and subscribes a
 * RetrofitSubscriber bound to mView. A success passes the list unchanged to chatInfoListResult,
 * while an error is logged and shown as a toast. The two methods share only mView, so they can be
 * called in any order.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.group.GroupInfoBeanNew;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class GroupSharePresenterImpl extends BasePresenter<GroupShareContract.View> implements GroupShareContract.Presenter{

    public GroupSharePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void getRestChatInfoList(String requestData) {
        Server.getInstance().getService().getRestChatInfoList(requestData).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<GroupInfoBeanNew>>(mView) {
            @Override
            protected void onSuccess(List<GroupInfoBeanNew> groupInfoBeanList) {
                mView.chatInfoListResult(groupInfoBeanList);
            }

            @Override
            protected void onErr(String msg) {
                Log.e("onErr",msg);
                mView.showToast(msg);
            }
        });
    }

    /**
     * Follows the same flow as the string query, but sends the request object to the POST
     * endpoint.
     */
    public void getRestChatInfoListPost(GroupShareSearchRequest groupShareSearchRequest){
        Server.getInstance().getService().getRestChatInfoListPost(groupShareSearchRequest).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<List<GroupInfoBeanNew>>(mView) {
            @Override
            protected void onSuccess(List<GroupInfoBeanNew> groupInfoBeanList) {
                mView.chatInfoListResult(groupInfoBeanList);
            }

            @Override
            protected void onErr(String msg) {
                Log.e("onErr",msg);
                mView.showToast(msg);
            }
        });
    }


}
