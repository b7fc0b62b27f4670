/*
 * Pairs the view and presenter interfaces for picking a patient group: the presenter fetches
 * groups for a customer ID, and the view receives them through showGroups.
 */
package com.elrivia.help.activity.medical.referral.start.select.patient.impl;

import com.elrivia.help.bean.patient.AllGroupBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class SelectPatientContract {

    public interface View extends IBaseView {

        void showGroups(List<AllGroupBean> groups);

    }

    public interface Presenter extends IBasePresenter<View> {
        void getTransferPatientGroupName(String custId);

    }
}
