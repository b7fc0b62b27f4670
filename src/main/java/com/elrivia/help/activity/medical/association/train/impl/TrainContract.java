/*
 * Defines the course list contract: the presenter fetches one page of community courses from a
 * paging parameter, and the view takes results through the paging callbacks it gets from
 * IPagerView.
 */
package com.elrivia.help.activity.medical.association.train.impl;

import com.elrivia.help.activity.medical.course.CommunityCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class TrainContract {

    public interface View extends IBaseView, IPagerView {

    }

    public interface Presenter extends IBasePresenter<View> {
        void getCommunityCourseList(PagingParam<CommunityCourseRequest> requestParam);
    }

}
