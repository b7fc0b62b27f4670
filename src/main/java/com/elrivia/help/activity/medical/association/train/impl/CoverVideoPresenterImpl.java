/*
 * Saves a chapter's learning progress through the shared service. It posts the community, chapter,
 * course, doctor and learn plan values to saveCourse as a map. The request body is built the same
 * way as in ClassListPresenterImpl.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.HashMap;
import java.util.Map;

public class CoverVideoPresenterImpl extends BasePresenter<CoverVideoContract.View> implements CoverVideoContract.Presenter {


    public CoverVideoPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void saveCourse(String communityId, String courseChapterId, String courseId, String doctorId, int learnPlan) {
        // A fresh map is built on each call, and the int learn plan is autoboxed, so a progress of
        // 40 is sent as Integer 40 under "learnPlan".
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
