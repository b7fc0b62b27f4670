/*
 * Loads the home data and sends shelve requests through the shared service, passing each result to
 * the view. The home call reads the user id from the current DoctorManager session at the moment
 * it is made. Both subscriptions use the same scheduler transformer and a RetrofitSubscriber bound
 * to mView; failures are logged and shown as a toast.
 */
package com.elrivia.help.activity.work.famous.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

public class FamousDoctorPresenterImpl extends BasePresenter<FamousDoctorContract.View> implements FamousDoctorContract.Presenter {
    public FamousDoctorPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getDoctorTeachingHomePage() {
        // The user id is read when the request is built, so a later change of session does not
        // affect a request already sent.
        Server.getInstance().getService().getDoctorTeachingHomePage(DoctorManager.getInstance().getSession().getUserId())
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<DoctorTeachingBean>(mView) {
                    @Override
                    protected void onSuccess(DoctorTeachingBean bean) {
                        // A null body is dropped silently: disposeData never receives null, and
                        // the screen keeps what it already showed.
                        if (bean == null)
                            return;
                        mView.disposeData(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // No data callback runs on failure, so the screen keeps its earlier home
                        // data.
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void shelvesCourseList(ShelvesCourseRequest request) {
        Server.getInstance().getService().shelvesCourseList(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        // The Boolean is forwarded as is and may be null.
                        mView.shelfDataResult(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                        // Ends the pending request in the view as well, so a later tap can send again.
                        mView.shelfDataResult(null);
                    }
                });
    }
}
