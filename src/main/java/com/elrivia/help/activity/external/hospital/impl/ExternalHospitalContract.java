/*
 * Pairs an empty View and an empty Presenter that add nothing to the base MVP interfaces.
 */
package com.elrivia.help.activity.external.hospital.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class ExternalHospitalContract {
    public interface View extends IBaseView {

    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
