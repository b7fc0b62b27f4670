/*
 * Presenter for the members screen that adds nothing to BasePresenter; it only passes on the
 * lifecycle owner the activity gives it.
 */
package com.elrivia.help.activity.medical.association.service.detail.members.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class MaGroupMembersPresenterImpl extends BasePresenter<MaGroupMembersContract.View> implements
        MaGroupMembersContract.Presenter {
    public MaGroupMembersPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
