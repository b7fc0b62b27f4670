/*
 * Declares the view and presenter contract for searching medical communities. The presenter loads
 * one page, either as hot communities or as search results. The view then shows that page or rolls
 * back the matching mode on failure, and takes paging actions through IPagerActions.
 */
package com.elrivia.help.activity.medical.association.service.search.impl;

import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerActions;

/**
 * 医学会社群搜索界面的工作接口
 */
public class MaServiceSearchContract {
    public interface MaServiceSearchView extends IBaseView, IPagerActions {

        void rollbackSearch();

        void showSearchResult(PagerBean<MedicalCommunity> result);

        void rollbackHot();

        void showHotMa(PagerBean<MedicalCommunity> medicalCommunities);

         void resetSearchStatus();
    }

    /**
     * One method serves both modes, and isHotData picks which view callbacks receive the outcome.
     */
    public interface MaServiceSearchPresenter extends IBasePresenter<MaServiceSearchView> {
        /**
         * 获取医学会搜索结果或者热门医学会
         */
        void loadMaData(PagingParam<MedicalCommunityListParam> param, boolean isHotData);
    }
}
