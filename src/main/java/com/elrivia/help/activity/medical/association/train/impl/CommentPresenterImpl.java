/*
 * Submits a course review through the shared service and reports the outcome to the view. The
 * dialog is hidden on every reply. A non-null Boolean is passed to onCourseCommentSuccess, and an
 * error becomes a toast.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.course.CommunityCourseReviewRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class CommentPresenterImpl extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {


    public CommentPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void communityCourseComment(CommunityCourseReviewRequest communityCourseReviewRequest) {
        Server.getInstance().getService().requestCourseWriteReview(communityCourseReviewRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        mView.hideDialog();
                        // A null body is dropped here, so the view neither closes nor shows its
                        // failure toast.
                        if (data == null) {
                            return;
                        }
                        mView.onCourseCommentSuccess(data);
                    }

                    @Override
                    protected void onErr(String message) {
                        // The toast comes first and the dialog is hidden after it, the same order
                        // the other presenters use.
                        mView.showToast(message);
                        mView.hideDialog();
                    }
                });
    }
}
