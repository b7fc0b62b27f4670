/*
 * MVP contract whose View is also a load-more and refresh listener for SmartRefreshLayout, while
 * Presenter adds nothing to IBasePresenter<View>.
 */
package com.elrivia.help.activity.medical.association.home.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SubFragmentContract {


    public interface Presenter extends IBasePresenter<View> {

    }

    public interface View extends IBaseView, OnLoadMoreListener, OnRefreshListener {

    }
}
