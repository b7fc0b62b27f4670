package com.elrivia.help.activity.medical.referral.state.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerActions;

import java.util.List;

/**
 * Pairs the referral list of one state with the presenter that loads it page by page.
 */
public class ReferralStateContract {
    public interface View extends IBaseView, IPagerActions {
        void onPatientListSuccess(List<ReferralPatient> patientList);
    }

    public interface Presenter extends IBasePresenter<View> {
        void load(int pageNum, String doctorId, String medicalId, String transferState);
    }
}
