/*
 * Loads the health services for the signed-in doctor and a given id through an Rx call and hands
 * the list to the view. The request sends the session user id from DoctorManager along with the
 * argument. RxSchedulersUtils applies its schedulers, and RetrofitSubscriber, built with the view,
 * routes the outcome to onSuccess or onErr.
 */
package com.elrivia.help.activity.work.jkfw.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

import java.util.List;

public class JkfwForMtcPresenterImpl extends BasePresenter<JkfwForMtcContract.View> implements JkfwForMtcContract.Presenter {
    public JkfwForMtcPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void getMedHealthServiceList(String medId) {
        Server.getInstance().getService().getMedHealthServiceList(DoctorManager.getInstance().getSession().getUserId(), medId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<HealthServiceListBean.ListBean>>(mView) {
                    @Override
                    protected void onSuccess(List<HealthServiceListBean.ListBean> list) {
                            // A null list is dropped without notice, so the view gets no callback
                            // at all in that case.
                            if (list==null){
                                return;
                            }
                            mView.onMemberListSuccess(list);
                    }

                    @Override
                    protected void onErr(String msg) {

                        // Errors only show a toast; the view's current list is left as it was.
                        mView.showToast(msg);


                    }
                });

    }

}
