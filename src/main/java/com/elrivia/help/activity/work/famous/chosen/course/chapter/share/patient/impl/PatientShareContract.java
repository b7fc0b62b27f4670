/*
 * MVP contract for a patient-sharing screen. The presenter searches in-service patients by keyword
 * and submits a chat-history message. The view gets the patient list or the message returned by
 * the server.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.impl;

import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class PatientShareContract {

    public interface View extends IBaseView{
        void patientListResult(List<InServicePatientBean> recordBean);
        void shareResult(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean chatHistoryListBean);
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * The keyword is passed unchanged to the service call of the same name; the result arrives
         * later through View.patientListResult.
         */
        void inServicePatientList(String keyword);
        void shareHxMessage(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean message);
    }
}
