/*
 * Fetches one page of selected courses for the search screen and passes the outcome to the bound
 * view. The request goes through the shared server service and the project's scheduler
 * transformer. A RetrofitSubscriber then splits the reply into success and error callbacks. Both
 * callbacks use mView, so a view must be attached when the reply arrives.
 */
package com.elrivia.help.activity.work.famous.chosen.course.search.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ChoicenessCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CourseSearchPresenterImpl extends BasePresenter<CourseSearchContract.View> implements CourseSearchContract.Presenter
{
    public CourseSearchPresenterImpl(LifecycleOwner lifecycleOwner)
    {
        super(lifecycleOwner);
    }


    @Override
    public void selectChoicenessCoursePage(PagingParam<ChoicenessCourseRequest> pagingParam) {
        Server.getInstance().getService()
                .selectChoicenessCoursePage(pagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<CourseVosBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<CourseVosBean> data) {
                        PagerBean<CourseVosBean> pagerBean = data;
                        // A null body is replaced by an empty pager bean, so on success the view
                        // always receives a page object.
                        if (pagerBean == null) pagerBean = PagerBean.emptyPagerBeanInstance();
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String message) {
                        // An error reaches the user three ways: the pager error hook, a log line
                        // under the tag onErr, and a toast.
                        mView.onPagerLoadError(message);
                        Log.e("onErr",message);
                        mView.showToast(message);
                    }
                });
    }
}
