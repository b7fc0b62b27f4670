/*
 * Pairs the presenter and view of the consultation time setting screen: the presenter loads slots
 * or submits an update, and the view gets the slot list or the update's Boolean result.
 */
package com.elrivia.help.activity.remote.consultation.setting.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class VideoTimeSettingContract {

    public interface Presenter extends IBasePresenter<View> {

        void selectDoctorAdvisoryTime(String week);

        void updateDoctorAdvisoryTime(UpdateAdvisoryTimeRequest request);
    }

    public interface View extends IBaseView {

        void advisoryTimeResult(List<AdvisoryTimeResponse> advisoryTimeResponse);


        void updateResult(Boolean tag);
    }
}
