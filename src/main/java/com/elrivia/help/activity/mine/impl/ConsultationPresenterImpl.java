/*
 * Implements the consultation presenter with RxJava calls on the shared Server service. Each call
 * runs through the common scheduler helper and a RetrofitSubscriber bound to the view. Non-null
 * success results are forwarded to the view, and errors are logged and shown as a toast.
 */
package com.elrivia.help.activity.mine.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.db.Session;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

public class ConsultationPresenterImpl extends BasePresenter<ConsultationContract.View> implements ConsultationContract.Presenter {

    public ConsultationPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void selectDoctorInfo(SelectDoctorInfoRequest req) {
        Server.getInstance().getService().selectDoctorInfo(req)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Session>(mView) {
                    @Override
                    protected void onSuccess(Session data) {
                        // Null sessions are dropped, so the view keeps whatever info it cached
                        // before.
                        if (data == null) {
                            return;
                        }
                        mView.showDoctorInfo(data);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void updateDoctorAndDoctorChatToBother() {
        // The request carries only the doctor's id and no target state; the view inverts its own
        // cached flag when the call succeeds.
        Server.getInstance().getService()
                .updateDoctorAndDoctorChatToBother(DoctorManager.getInstance().getSession().getUserId())
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        // A null result reaches neither view callback, so the switch and cached
                        // flag stay as they were.
                        if (data == null) {
                            return;
                        }
                        mView.onChangeDoctorShiedStatus(data);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });

    }


}
