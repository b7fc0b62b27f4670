/*
 * Contract for the health-service patient list: the presenter fetches one page filtered by name,
 * finished state, service id and service type, and the view takes paged results and errors.
 */
package com.elrivia.help.activity.work.jkfw.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

/**
 * 健康服务
 */
public class HealthServiceContract {

    public interface Presenter extends IBasePresenter<View>{

        void getData(String name,boolean isFinish,String serviceId,int serviceType, int pageNo);
    }

    public interface View extends IBaseView,IPagerView{

    }
}
