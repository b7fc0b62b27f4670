/*
 * Presenter with no behaviour of its own; it only hands the lifecycle owner, which the activity
 * passes as itself, to BasePresenter.
 */
package com.elrivia.help.activity.patient.mall.health.guide.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class HealthGuidePresenterImpl extends BasePresenter<HealthGuideContract.View> implements HealthGuideContract.Presenter {

    public HealthGuidePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
