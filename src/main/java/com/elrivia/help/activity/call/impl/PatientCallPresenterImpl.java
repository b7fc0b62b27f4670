/*
 * Sends a video heartbeat through the shared server service, on the schedulers supplied by
 * RxSchedulersUtils, and reports back to the bound view. When the caller marks the heartbeat as a
 * hang-up, the view is told to finish whether the request succeeds or fails. Closing the call
 * therefore never depends on the server returning a good answer. On failure, the error text is
 * also shown as a toast.
 */
package com.elrivia.help.activity.call.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;
import com.welriren.tjl.easevideo.ui.bean.VideoHeartbeatRequest;

public class PatientCallPresenterImpl extends BasePresenter<PatientCallContract.View> implements PatientCallContract.Presenter {
    private static final String TAG = PatientCallPresenterImpl.class.getSimpleName();

    public PatientCallPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void videoHeartbeat(final VideoHeartbeatRequest request, final boolean isHangup) {
        Server.getInstance().getService().videoHeartbeat(request).compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean b) {
                        Log.e(TAG, "heartbeat time = " + request.getVideoAdvisoryHeartbeat() + " ; isHangup = " + isHangup);
                        // finishActivity runs before the null check, so a hang-up closes the
                        // screen even when the body is null; a non-null result is still passed to
                        // videoHeartbeatResult afterwards.
                        if (isHangup) {
                            mView.finishActivity();
                        }
                        if (b == null) {
                            return;
                        }
                        mView.videoHeartbeatResult(b);
                    }

                    @Override
                    protected void onErr(String ex) {
                        Log.e("onErr", ex);
                        mView.showToast(ex);
                        if (isHangup) {
                            mView.finishActivity();
                        }
                    }
                });
    }
}
