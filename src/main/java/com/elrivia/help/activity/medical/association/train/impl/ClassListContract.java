/*
 * Defines the view and presenter pair for the chapter list screen: the presenter loads a course's
 * chapter tree and records learning progress, and the view receives the loaded chapter list.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import com.elrivia.help.activity.medical.course.CommunityCourseChapter;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class ClassListContract {

    public interface View extends IBaseView {

        void onCourseTreeSuccess(List<CommunityCourseChapter> courseChapter);

    }

    public interface Presenter extends IBasePresenter<ClassListContract.View> {

        void getCourseChapterTreeVo(String communityId, String userId, String courseId);

        void saveCourse(String communityId, String courseChapterId, String courseId, String doctorId, int learnPlan);

    }

}
