/*
 * Presenter for the publish screen that adds nothing to BasePresenter beyond passing the lifecycle
 * owner to its constructor.
 */
package com.elrivia.help.activity.medical.association.publish.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class PublishPresenterImpl extends BasePresenter<PublishCaseContract.View> implements PublishCaseContract.Presenter {

    public PublishPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
