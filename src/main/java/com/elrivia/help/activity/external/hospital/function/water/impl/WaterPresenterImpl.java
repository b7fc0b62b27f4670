/*
 * Presenter for the water screen with no methods of its own; it only passes the lifecycle owner to
 * BasePresenter.
 */
package com.elrivia.help.activity.external.hospital.function.water.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class WaterPresenterImpl extends BasePresenter<WaterContract.View> implements WaterContract.Presenter {
    public WaterPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }
}
