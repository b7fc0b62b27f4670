/*
 * Pairs the presenter and view interfaces for the advisory configuration screen. The presenter
 * fetches or updates a doctor's config, and each result comes back through the matching view
 * callback.
 */
package com.elrivia.help.activity.remote.consultation.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class RemoteConsultationContract {
  public interface Presenter extends IBasePresenter<View> {

    void selectDoctorAdvisoryConfig(String doctorId);

    void updateDoctorAdvisoryConfig(UpdateAdvisoryConfigRequest obj);
  }

  public interface View extends IBaseView {

    void selectDoctorAdvisoryConfigResponse(AdvisoryConfigResponse entity);

    void updateDoctorAdvisoryConfigResponse(Boolean entity);
  }
}
