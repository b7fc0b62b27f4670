/*
 * Fetches pages of courses and a boolean flag from the shared service and passes each result to
 * the view. Both calls use the same scheduler transformer and a RetrofitSubscriber bound to mView,
 * so each result arrives in onSuccess or onErr. The page call maps null bodies and errors onto the
 * view's pager callbacks, while the flag call reports errors only as a log line and a toast.
 */
package com.elrivia.help.activity.work.famous.doctor.teach.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class DoctorTeachPresenterImpl extends BasePresenter<DoctorTeachContract.View> implements DoctorTeachContract.Presenter {
    public DoctorTeachPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void doctorTeachingPage(PagingParam<DoctorTeachingRequest> bean) {
        Server.getInstance().getService().doctorTeachingPage(bean)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<DoctorTeachingResponse>>(mView) {

                    @Override
                    protected void onSuccess(PagerBean<DoctorTeachingResponse> bean) {
                        // A null body becomes an empty page, so onPagerLoadResult is never called
                        // with null.
                        if (bean == null)
                            bean = PagerBean.emptyPagerBeanInstance();
                        mView.onPagerLoadResult(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // The pager is told of the failure before the toast; the toast only shows
                        // the message.
                        mView.onPagerLoadError(msg);
                        Log.e("onErr", msg);
                        mView.showToast(msg);

                    }
                });
    }

    @Override
    public void isSelectedCourse() {
        Server.getInstance().getService().isSelectedCourse()
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        // The Boolean is passed through unchecked, so the view may receive null.
                        mView.hasExcellentClass(bean);
                    }

                    @Override
                    protected void onErr(String msg) {
                        // Unlike the page call, no view callback beyond the toast runs here, so
                        // hasExcellentClass is not called at all on failure.
                        Log.e("onErr", msg);
                        mView.showToast(msg);

                    }
                });
    }
}
