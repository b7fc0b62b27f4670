/*
 * Presenter for SubFragmentContract that adds nothing to BasePresenter; it only passes the
 * LifecycleOwner to the base constructor.
 */
package com.elrivia.help.activity.medical.association.home.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class SubFragmentPresenterImpl extends BasePresenter<SubFragmentContract.View> implements SubFragmentContract.Presenter {

    public SubFragmentPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
