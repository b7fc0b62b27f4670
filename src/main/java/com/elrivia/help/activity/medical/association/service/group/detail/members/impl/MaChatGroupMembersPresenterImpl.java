/*
 * Presenter for the member list screen; it only passes its lifecycle owner to BasePresenter and
 * issues no requests of its own.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.members.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class MaChatGroupMembersPresenterImpl extends BasePresenter<MaChatGroupMembersContract.View> implements MaChatGroupMembersContract.Presenter {

    public MaChatGroupMembersPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
