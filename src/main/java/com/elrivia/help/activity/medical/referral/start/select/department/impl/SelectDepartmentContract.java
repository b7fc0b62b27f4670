/*
 * Pairs the view that shows the department tree with the presenter that fetches it for a community
 * and hospital id; the presenter answers through showDeptTree.
 */
package com.elrivia.help.activity.medical.referral.start.select.department.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

/**
 * 选择转诊科室
 */
public class SelectDepartmentContract {
    public interface View extends IBaseView {
        /**
         * 显示医院 科室树形结构
         */
        void showDeptTree(List<DeptTreeBean> deptTreeList);
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * 获取 科室分科树形结构
         * @param communityId
         * @param hosId
         */
        void getMedDeptTree(String communityId, String hosId);
    }

}
