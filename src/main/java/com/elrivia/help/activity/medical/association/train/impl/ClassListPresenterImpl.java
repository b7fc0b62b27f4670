/*
 * Implements the chapter list presenter over the shared service from Server. One request fetches
 * the chapter tree for a community, user and course and hands it to the view. The other posts
 * learning progress as a key-value body. Both requests pass through the same scheduler transformer
 * and a RetrofitSubscriber bound to the view.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.course.CommunityCourseChapter;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassListPresenterImpl extends BasePresenter<ClassListContract.View> implements ClassListContract.Presenter {


    /**
     * The lifecycle owner is handed to BasePresenter unchanged.
     */
    public ClassListPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getCourseChapterTreeVo(String communityId, String userId, String courseId) {
        Server.getInstance().getService().getCommunityCourseChapterList(communityId, userId, courseId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<CommunityCourseChapter>>(mView) {
                    @Override
                    protected void onSuccess(List<CommunityCourseChapter> data) {
                        mView.hideDialog();
                        // A null or empty tree stops here after the dialog is hidden, so the view
                        // keeps whatever list it already shows.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        mView.onCourseTreeSuccess(data);
                    }


                    @Override
                    protected void onErr(String message) {
                        // On failure the message is shown as a toast before the loading dialog is
                        // hidden.
                        mView.showToast(message);
                        mView.hideDialog();
                    }
                });
    }

    @Override
    public void saveCourse(String communityId, String courseChapterId, String courseId, String doctorId, int learnPlan) {
        // The keys in this map are the field names sent to saveCourse, and learnPlan is autoboxed
        // to an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("courseChapterId", courseChapterId);
        map.put("courseId", courseId);
        map.put("doctorId", doctorId);
        map.put("learnPlan", learnPlan);
        Server.getInstance().getService().saveCourse(map)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {


                    @Override
                    protected void onSuccess(Boolean data) {

                    }

                    @Override
                    protected void onErr(String message) {

                    }
                });
    }
}
