/*
 * Presenter for SubContract with no methods of its own; its constructor hands the LifecycleOwner
 * to BasePresenter.
 */
package com.elrivia.help.activity.medical.association.home.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class SubPresenterImpl extends BasePresenter<SubContract.View> implements SubContract.Presenter {

    public SubPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


}
