/*
 * Defines the MVP contract for course search: the view takes paged results and errors, and the
 * presenter has one call that requests a page of selected courses.
 */
package com.elrivia.help.activity.work.famous.chosen.course.search.impl;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ChoicenessCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class CourseSearchContract
{
    public interface View extends IBaseView, IPagerView {

    }

    public interface Presenter extends IBasePresenter<View> {
        void selectChoicenessCoursePage(PagingParam<ChoicenessCourseRequest> pagingParam);
    }

}
