/*
 * Empty contract: the view has only the inherited base and pager callbacks, and the presenter has
 * only the base methods.
 */
package com.elrivia.help.activity.patient.publish.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class TopicDetailContract
{
	public interface View extends IBaseView,IPagerView
	{
		
	}
	
	public interface Presenter extends IBasePresenter<View>
	{
	
	}
}
