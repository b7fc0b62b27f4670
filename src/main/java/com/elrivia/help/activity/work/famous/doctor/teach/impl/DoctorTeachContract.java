/*
 * Declares the presenter and view pair for a paged course list: the presenter takes a paging
 * request and a yes/no query, and the view receives pages through its pager callbacks and the
 * boolean through hasExcellentClass.
 */
package com.elrivia.help.activity.work.famous.doctor.teach.impl;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class DoctorTeachContract {

    public interface Presenter extends IBasePresenter<View> {
        //我教的课
        void doctorTeachingPage(PagingParam<DoctorTeachingRequest> bean);
        //是否有优质课程
        void isSelectedCourse();
    }

    public interface View extends IBaseView, IPagerView {
        //是否有优质课程
        void hasExcellentClass(Boolean bean);
    }

}
