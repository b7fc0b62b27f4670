/*
 * Runs the three server calls behind the shelf screen. Each call gets an observable from the
 * shared Server service, applies the common scheduler transform and subscribes with a
 * RetrofitSubscriber bound to the view. That subscriber's onSuccess or onErr then hands the
 * outcome to mView. Paged course results go to the pager callbacks, tags go to tagListResult and
 * the shelving flag goes to shelfDataResult. Every failure is logged and shown as a toast.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

/**
 * @Description 精选课程上架Presenter实现
 */
public class CourseShelfPresenterImpl extends BasePresenter<CourseShelfContract.View> implements CourseShelfContract.Presenter {

    public CourseShelfPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void selectChoicenessCoursePage(PagingParam<ChoicenessCourseRequest> choicenessCourseRequestPagingParam) {
        Server.getInstance().getService().selectChoicenessCoursePage(choicenessCourseRequestPagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<CourseVosBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<CourseVosBean> courseVosBeanPagerBean) {
                        // A null body is replaced by an empty pager, so the view's page handler
                        // never receives null.
                        if (courseVosBeanPagerBean == null) {
                            courseVosBeanPagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(courseVosBeanPagerBean);
                    }

                    @Override
                    protected void onErr(String s) {
                        // Only the paged query also reports failure through the pager callback
                        // before logging and toasting; the tag and shelf calls only log and toast.
                        mView.onPagerLoadError(s);
                        Log.e("onErr", s);
                        mView.showToast(s);
                    }
                });
    }

    @Override
    public void shelvesCourseList(ShelvesCourseRequest shelvesCourseRequest) {
        Server.getInstance().getService().shelvesCourseList(shelvesCourseRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // The server's flag is passed through unchanged, even when it is null, so
                        // the view decides what counts as success.
                        mView.shelfDataResult(aBoolean);
                    }

                    @Override
                    protected void onErr(String s) {
                        Log.e("onErr", s);
                        mView.showToast(s);
                    }
                });
    }

    @Override
    public void speakerTagList() {
        Server.getInstance().getService().speakerTagList()
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<RestSpeakerTagVo>>(mView) {
                    @Override
                    protected void onSuccess(List<RestSpeakerTagVo> restSpeakerTagVos) {
                        // The list goes to the view exactly as received, with no null or empty
                        // check, unlike the paged query.
                        mView.tagListResult(restSpeakerTagVos);
                    }

                    @Override
                    protected void onErr(String s) {
                        Log.e("onErr", s);
                        mView.showToast(s);
                    }
                });
    }
}
