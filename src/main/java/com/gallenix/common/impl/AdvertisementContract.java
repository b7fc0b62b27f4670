package com.gallenix.common.impl;

import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

/**
 * Groups the view and presenter interfaces for a screen that, once its presenter has requested
 * doctor info, opens either the main page or the login page.
 */
public class AdvertisementContract {

    public interface View extends IBaseView {
         void goToMainPage();

         void goToLogin();
    }

    public interface Presenter extends IBasePresenter<AdvertisementContract.View> {

        void selectDoctorInfo(SelectDoctorInfoRequest request);

    }
}
