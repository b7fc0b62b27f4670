/*
 * Builds a paged request for the current session's user with type 0 and sends it through the
 * shared service. The result is passed to the attached view. On success the view gets a page, or
 * an empty page when the body is null, through its pager callback. On failure the message is shown
 * as a toast and also reported as a pager error.
 */
package com.elrivia.help.fragment.jkfw.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.jkfw.HealthServiceBean;
import com.elrivia.help.bean.jkfw.JkfwRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;

public class SecondPresenterImpl extends BasePresenter<SecondContract.View> implements SecondContract.Presenter {

    public SecondPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getNewMyService(int pageNo) {
        PagerRequestBean<JkfwRequest> bean = new PagerRequestBean<>();
        bean.setPageNum(pageNo);
        // Page size is fixed at 10 whatever the caller passes; only the page number varies.
        bean.setPageSize(10);
        JkfwRequest rb = new JkfwRequest();
        // The user id is read from the session at call time, so a session must exist before this
        // is called or the request is never built.
        rb.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // Type 0 is the one difference from FirstPresenterImpl, which sends 1 in the same request.
        rb.setType(0);
        bean.setValue(rb);

        Server.getInstance().getService()
                .getNewMyService(bean)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<HealthServiceBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<HealthServiceBean> bean) {
                        if (bean == null) {
                            // A null body is swapped for an empty page, so onPagerLoadResult never
                            // receives null.
                            bean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(bean);

                    }

                    @Override
                    protected void onErr(String errMsg) {
                        mView.showToast(errMsg);
                        mView.onPagerLoadError(errMsg);
                    }
                });
    }
}
