/*
 * Pairs the remote-monitoring view, which only inherits the base and pager view contracts, with a
 * presenter that loads one page of projects from a paged request.
 */
package com.elrivia.help.activity.medical.association.home.remote.impl;

import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

/**
 * 描述：远程监测
 */
public class RemoteMonitoringContract {
    public interface View extends IBaseView, IPagerView {

    }

    public interface Presenter extends IBasePresenter<View> {
        void getMedRemoteMonitoringPage(PagerRequestBean<RemoteMonitoringRequest> pagerRequestBean);

    }
}
