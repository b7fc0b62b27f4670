/*
 * Pairs the medical service home screen's view, which shows home data and offers two navigation
 * actions, with the presenter call that loads that data for a doctor id.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class MaServiceContract {
    public interface MaServicePresenter extends IBasePresenter<MaServiceView> {
        void getMedicalServiceHomeData(String doctorId);
    }

    public interface MaServiceView extends IBaseView {
        void jump2search();

        void jump2manageMyMa();

        void showBasicData(MedicalHomeBean data);
    }
}
