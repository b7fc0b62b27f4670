/*
 * Declares the two sides of the hospital-selection screen: the presenter is asked for hospitals by
 * doctor and medical id, and the view receives the result as one page through showHospitals.
 */
package com.elrivia.help.activity.medical.referral.start.select.hospital.impl;

import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class SelectRefHosContract {
    public interface Presenter extends IBasePresenter<SelectRefHosContract.View> {
        /**
         * 获取医院列表
         *
         * @param doctorId
         * @param medicalId
         */
        void getRestMedHospitalPage(String doctorId, String medicalId);
    }

    public interface View extends IBaseView {
        /**
         * 显示医院列表
         *
         * @param hosList
         */
        void showHospitals(PagerBean<ReferralHospitalBean> hosList);
    }
}
