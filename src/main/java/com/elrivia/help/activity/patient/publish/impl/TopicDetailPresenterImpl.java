/*
 * Presenter adding nothing beyond BasePresenter; it only passes the lifecycle owner to the
 * superclass.
 */
package com.elrivia.help.activity.patient.publish.impl;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;

public class TopicDetailPresenterImpl extends BasePresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter
{
	
	public TopicDetailPresenterImpl(LifecycleOwner source)
	{
		super(source);
	}


}
