/*
 * Sends a request to leave a medical community, built from the community id and the member id, and
 * reports the outcome to the view. The shared Rx scheduler helper sets the threads. The subscriber
 * passes a success to leaveMaResult along with the same community object. It sends a failure
 * either to managerCanNotLeave or to a toast.
 */
package com.elrivia.help.activity.medical.association.service.myma.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.HashMap;
import java.util.Map;

public class MaServiceManagementPresenterImpl extends BasePresenter<MaServiceManagementContract.MaServiceManagementView>
        implements MaServiceManagementContract.MaServiceManagementPresenter {
    public MaServiceManagementPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void leaveMa(MedicalCommunity medicalCommunity, String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", medicalCommunity.getCommunityId());
        map.put("memberId", doctorId);
        Server.getInstance().getService()
                .requestQuitMedicalCommunity(map)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean t) {
                        // A null body is dropped here, so the view gets no callback at all for
                        // that response.
                        if (t == null) {
                            return;
                        }
                        mView.leaveMaResult(t, medicalCommunity);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        // Only an exact match on this server error text reaches
                        // managerCanNotLeave. Any other message, even one worded slightly
                        // differently, is shown as a toast.
                        if ("圈主不可退出医联体".equals(msg)) {
                            mView.managerCanNotLeave();
                        } else {
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
