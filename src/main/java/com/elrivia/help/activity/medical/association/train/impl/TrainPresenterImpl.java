/*
 * Loads one page of community courses for the paging view. A successful reply goes to
 * onPagerLoadResult, and a null body is first replaced by an empty PagerBean. A failure both shows
 * a toast and goes to onPagerLoadError.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.course.CommunityCourse;
import com.elrivia.help.activity.medical.course.CommunityCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class TrainPresenterImpl extends BasePresenter<TrainContract.View> implements TrainContract.Presenter {
    public TrainPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getCommunityCourseList(PagingParam<CommunityCourseRequest> communityCourseRequestPagingParam) {
        Server.getInstance().getService().getCommunityCourseList(communityCourseRequestPagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<CommunityCourse>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<CommunityCourse> data) {


                        PagerBean<CommunityCourse> res = data;
                        // Replacing a null body with the empty page means the view always receives
                        // a non-null PagerBean, so a null reply for page one still reaches
                        // onPagerLoadResult.
                        if (null == data) {
                            res = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(res);
                    }


                    @Override
                    protected void onErr(String message) {
                        // The same message is used twice: once for the toast and once passed on to
                        // the pager error handler.
                        mView.showToast(message);
                        mView.onPagerLoadError(message);
                    }
                });
    }
}
