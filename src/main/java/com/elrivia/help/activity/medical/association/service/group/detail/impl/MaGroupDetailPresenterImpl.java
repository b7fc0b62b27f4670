/*
 * Sends a request for a doctor to leave a group chat and reports the outcome to the view.
 * quitChatNoOwner builds the request parameters and runs the service call through the
 * RxSchedulersUtils transformer. A RetrofitSubscriber bound to the view then sends a boolean
 * result to quitResult, or an error message to a toast.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.HashMap;
import java.util.Map;

public class MaGroupDetailPresenterImpl extends BasePresenter<MaGroupDetailContract.View> implements MaGroupDetailContract.Presenter {

    public MaGroupDetailPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void quitChatNoOwner(String chatId, String doctorId) {
        Map<String, Object> doctorParams = new HashMap<>();
        // The keys chatId and doctorId are the parameter names the service call receives in its
        // map.
        doctorParams.put("chatId", chatId);
        doctorParams.put("doctorId", doctorId);
        Server.getInstance()
                .getService()
                .quitChatNoOwner(doctorParams)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean isResult) {
                        // A null result is dropped silently, so the view gets neither quitResult
                        // nor a toast.
                        if (isResult == null) {
                            return;
                        }
                        mView.quitResult(isResult);
                    }

                    @Override
                    protected void onErr(String errMsg) {

                        Log.e("onErr",errMsg);

                        // Failures reach the user only as this toast text; the log line before it
                        // is for debugging.
                        mView.showToast(errMsg);
                    }
                });
    }
}
