/*
 * A presenter with no behaviour of its own; it only binds to the lifecycle owner through
 * BasePresenter.
 */
package com.elrivia.help.activity.external.hospital.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class ExternalHospitalPresenterImpl extends BasePresenter<ExternalHospitalContract.View> implements ExternalHospitalContract.Presenter {
    public ExternalHospitalPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


}
