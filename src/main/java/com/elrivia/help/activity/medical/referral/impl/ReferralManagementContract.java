package com.elrivia.help.activity.medical.referral.impl;

import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

/**
 * 转诊管理页面的MVP契约类
 */
public class ReferralManagementContract {
    /**
     * 视图UI接口
     */
    public interface ReferralManagementView extends IBaseView {
        /**
         * 显示结果
         *
         * @param bean 转诊管理首页实体类
         */
        void showMainResult(ReferralManageBean bean);

        /**
         * 搜索结果
         *
         * @param pager 分页参数
         */
        void showSearchResult(PagerBean<ReferralHospitalBean> pager);
    }

    /**
     * 要实现的功能的接口
     */
    public interface ReferralManagementPresenter extends IBasePresenter<ReferralManagementView> {
        /**
         * 获取数据
         *
         * @param doctorId   接诊医生ID
         * @param medicalId  医院ID 选填
         */
        void getReferralManageData(String doctorId,String medicalId);
        /**
         * 获取转诊医院
         *
         * @param doctorId   接诊医生ID
         * @param medicalId  医院ID 选填
         */
        void getRestMedHospitalPage(String doctorId,String medicalId);
    }
}
