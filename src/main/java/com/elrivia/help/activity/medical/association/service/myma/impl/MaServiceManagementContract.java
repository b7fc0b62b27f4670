/*
 * Defines the presenter and view pair for leaving a medical community: the presenter takes the
 * community and a member id, and the view gets the boolean result or the case where a manager
 * cannot leave.
 */
package com.elrivia.help.activity.medical.association.service.myma.impl;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaServiceManagementContract {
    public interface MaServiceManagementPresenter extends IBasePresenter<MaServiceManagementView> {
        void leaveMa(MedicalCommunity medicalCommunity, String memberId);
    }

    public interface MaServiceManagementView extends IBaseView {
        void leaveMaResult(boolean result, MedicalCommunity medicalCommunity);

        void managerCanNotLeave();
    }
}
