/*
 * Pairs the view and presenter roles of the course shelf screen. The presenter fetches speaker
 * tags, paged courses and shelving results, and reports each back through the View callbacks below
 * or, for pages, through callbacks the View inherits.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf.impl;

import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

/**
 * @Description 精选课程上架契约
 */
public class CourseShelfContract {
    public interface View extends IBaseView, IPagerView {
        //返回标签列表
        void tagListResult(List<RestSpeakerTagVo> restSpeakerTagVos);

        //上架结果
        void shelfDataResult(Boolean aBoolean);
    }

    public interface Presenter extends IBasePresenter<View> {
        //标签列表
        void speakerTagList();

        //根据条件分页查询精选课程
        void selectChoicenessCoursePage(PagingParam<ChoicenessCourseRequest> choicenessCourseRequestPagingParam);

        //上架课程列表
        void shelvesCourseList(ShelvesCourseRequest shelvesCourseRequest);


    }

}
