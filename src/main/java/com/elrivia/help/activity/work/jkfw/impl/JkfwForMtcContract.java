/*
 * Contract for loading a health-service list for one patient: the presenter takes a patient id and
 * the view receives the list entries.
 */
package com.elrivia.help.activity.work.jkfw.impl;

import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class JkfwForMtcContract {

    public interface Presenter extends IBasePresenter<View>{
        void getMedHealthServiceList(String patientId);
    }

    public interface View extends IBaseView {
        void onMemberListSuccess(List<HealthServiceListBean.ListBean> record);
    }

}
