/*
 * Carries out the four course-detail requests for a ChapterContract.View. Each method calls one
 * endpoint on the shared Server service, composes the RxSchedulersUtils helper, and subscribes
 * with a RetrofitSubscriber built around mView. On success the data goes to the view callback that
 * matches the request. On failure the message is logged under the tag "onErr" and shown as a
 * toast, and the view callback is not called.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CourseDetailPresenterImpl extends BasePresenter<ChapterContract.View> implements ChapterContract.Presenter {

    public CourseDetailPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void chapterPageDetail(ChapterDetailRequest request) {
        // The response arrives later, and mView is read when the callback runs, not when the
        // request is made.
        Server.getInstance().getService().articleDirectory(request).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<ChapterDetailBean>(mView) {
            @Override
            protected void onSuccess(ChapterDetailBean data) {
                mView.fetchDetail(data);
            }

            @Override
            protected void onErr(String errMsg) {
                // On this path fetchDetail is never called, so the view keeps whatever it last
                // displayed.
                Log.e("onErr", errMsg);
                mView.showToast(errMsg);
            }
        });
    }

    @Override
    public void changeChapter(ChapterDetailRequest request) {
        // Uses the same request type as chapterPageDetail but calls a different endpoint and
        // returns a single ChangeChapterBean.
        Server.getInstance().getService().changeChapter(request).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<ChangeChapterBean>(mView) {
            @Override
            protected void onSuccess(ChangeChapterBean data) {
                mView.fetchChapterDetail(data);
            }

            @Override
            protected void onErr(String errMsg) {
                Log.e("onErr", errMsg);
                mView.showToast(errMsg);
            }
        });
    }

    /**
     * The course id is passed straight to the service.
     */
    @Override
    public void getCourssDetail(String courseId) {
        // The result is a CourseShareBean, which goes to courseShareResult.
        Server.getInstance().getService().getCourssDetail(courseId).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<CourseShareBean>(mView) {
            @Override
            protected void onSuccess(CourseShareBean data) {
                mView.courseShareResult(data);
            }

            @Override
            protected void onErr(String errMsg) {
                Log.e("onErr", errMsg);
                mView.showToast(errMsg);
            }
        });
    }

    @Override
    public void shelvesCourseList(ShelvesCourseRequest request) {
        // The endpoint returns a Boolean, passed to shelfDataResult unchanged, including null.
        Server.getInstance().getService().shelvesCourseList(request).compose(RxSchedulersUtils.rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<Boolean>(mView) {
            @Override
            protected void onSuccess(Boolean data) {
                mView.shelfDataResult(data);
            }

            @Override
            protected void onErr(String errMsg) {
                Log.e("onErr", errMsg);
                mView.showToast(errMsg);
            }
        });
    }
}
