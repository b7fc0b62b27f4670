/*
 * Defines the course review screen's view and presenter: the presenter submits a review request,
 * and the view receives the server's true or false reply.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import com.elrivia.help.activity.medical.course.CommunityCourseReviewRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class CommentContract {

    public interface View extends IBaseView {
        void onCourseCommentSuccess(Boolean result);
    }

    public interface Presenter extends IBasePresenter<CommentContract.View> {
        void communityCourseComment(CommunityCourseReviewRequest communityCourseReviewRequest);
    }

}
