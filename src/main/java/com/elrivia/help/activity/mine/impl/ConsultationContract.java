/*
 * Pairs the consultation screen's presenter and view: the presenter fetches the doctor's info and
 * toggles the contact flag, and the view receives the fetched Session and the toggle result.
 */
package com.elrivia.help.activity.mine.impl;

import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.db.Session;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class ConsultationContract {
    public interface Presenter extends IBasePresenter<View> {
        void selectDoctorInfo(SelectDoctorInfoRequest req);

        void updateDoctorAndDoctorChatToBother();
    }

    public interface View extends IBaseView {
        void showDoctorInfo(Session doctorInfo);

        void onChangeDoctorShiedStatus(boolean result);
    }
}
