/*
 * Pairs a screen with its presenter for the chosen-course home page: the presenter loads the home
 * data and sends shelf requests, and each result comes back through one of the view's two
 * callbacks.
 */
package com.elrivia.help.activity.work.famous.chosen.course.impl;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

//首页专家课堂的契约类
public class ChosenCourseContract{
    public interface View extends IBaseView {
        void disposeData(ChosenCourseHomeResponse result);
        /**
         * The Boolean may arrive as null as well as true or false, because the presenter sends
         * null when the shelf request fails.
         */
        void shelfDataResult(Boolean result);
    }

    public interface Presenter extends IBasePresenter<View> {
        void choicenessCourseHomePage();
        void shelvesCourseList(ShelvesCourseRequest result);

    }
}
