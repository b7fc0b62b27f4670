/*
 * Declares the presenter for the video screen, whose only call saves learning progress for a
 * chapter; the view adds nothing to IBaseView.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class CoverVideoContract {

    public interface View extends IBaseView {

    }

    public interface Presenter extends IBasePresenter<CoverVideoContract.View> {

        void saveCourse(String communityId, String courseChapterId, String courseId, String doctorId, int learnPlan);

    }

}
