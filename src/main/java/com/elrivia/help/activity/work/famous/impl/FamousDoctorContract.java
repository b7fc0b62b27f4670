/*
 * Declares the presenter and view pair for the home screen: one call loads the home data, another
 * sends a ShelvesCourseRequest, and the view gets each result through its own callback.
 */
package com.elrivia.help.activity.work.famous.impl;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class FamousDoctorContract {
    public interface Presenter extends IBasePresenter<View> {

        //请求专家客首页数据
        void getDoctorTeachingHomePage();

        //获取推荐课程上下架
        void shelvesCourseList(ShelvesCourseRequest request);

    }

    public interface View extends IBaseView {

        //专家客首页数据返回
        void disposeData(DoctorTeachingBean data);

        //上下架操作返回
        void shelfDataResult(Boolean result);
    }

}
