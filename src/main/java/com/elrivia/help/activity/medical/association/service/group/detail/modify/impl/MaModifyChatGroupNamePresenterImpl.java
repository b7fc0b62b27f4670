/*
 * Sends a group rename request for the rename screen and reports the outcome to its view. The
 * request runs through the shared scheduler transformer, and its boolean result or its error
 * message is delivered to mView.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.modify.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.HashMap;
import java.util.Map;

public class MaModifyChatGroupNamePresenterImpl extends BasePresenter<MaModifyChatGroupNameContract.View> implements MaModifyChatGroupNameContract.Presenter {

  public MaModifyChatGroupNamePresenterImpl(LifecycleOwner lifecycleOwner) {
    super(lifecycleOwner);
  }

  @Override
  public void modifyGroupName(String chatId, String doctorId, String name) {
    // Request body keys: the typed name travels as clusterName and the user id as doctorId.
    Map<String, Object> map = new HashMap<>();
    map.put("chatId", chatId);
    map.put("doctorId", doctorId);
    map.put("clusterName", name);
    Server.getInstance().getService()
        .updateChatInfo(map)
        .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
        .subscribe(new RetrofitSubscriber<Boolean>(mView) {
          @Override
          protected void onSuccess(Boolean data) {
            // A null body produces neither a result nor a toast, leaving the screen open.
            if (null == data) {
              return;
            }
            mView.modifyResult(data);
          }

          @Override
          protected void onErr(String errorMsg) {
            mView.showToast(errorMsg);
          }
        });
  }
}
