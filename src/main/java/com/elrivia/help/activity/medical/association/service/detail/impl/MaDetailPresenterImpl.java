/*
 * Fetches a community's member list from the shared network service and passes it to the attached
 * view. The request goes through the project's scheduler transformer and a subscriber built with
 * mView. A null body becomes a toast, and a non-empty error message is both shown through the view
 * and logged.
 */
package com.elrivia.help.activity.medical.association.service.detail.impl;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.toast.ToastUtil;

public class MaDetailPresenterImpl extends BasePresenter<MaDetailContract.View> implements MaDetailContract.Presenter {

    public MaDetailPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getMedicalCommunityMember(String communityId, String operatorId) {
        // Both callbacks dereference mView directly, so a view must be attached when the result
        // arrives.
        Server.getInstance()
                .getService()
                .getMedicalCommunityMember(communityId, operatorId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<CommunityMemberBean>(mView) {
                    @Override
                    protected void onSuccess(CommunityMemberBean response) {
                        if (response == null) {
                            ToastUtil.showMessage("response == null");
                            return;
                        }
                        mView.showMembers(response);
                    }

                    @Override
                    protected void onErr(String errorMessage) {
                        // TextUtils.isEmpty is true for both null and "", so such failures produce
                        // no toast and no log entry.
                        if (!TextUtils.isEmpty(errorMessage)) {
                            mView.showToast(errorMessage);
                            Log.e("onErr", errorMessage);
                        }

                    }
                });

    }
}
