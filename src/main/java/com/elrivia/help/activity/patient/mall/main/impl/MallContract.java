/*
 * Pairs the mall screen's view and presenter interfaces. The presenter sends collect, tag-list and
 * commodity-page requests, and the view gets back collect results, tag lists and, through its
 * inherited paging methods, page results.
 */
package com.elrivia.help.activity.patient.mall.main.impl;

import com.elrivia.help.activity.patient.mall.collection.impl.CollectProductRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

import java.util.List;

public class MallContract {
    public interface View extends IBaseView, IPagerView {
        /**
         * Gets the commodity id from the request together with the server's flag, so the view
         * knows which item changed.
         */
        void collectProductResult(String commodityId, Boolean isCollected);

        void commodityTagListResult(List<CommodityTagResponse> beanList);
    }

    public interface Presenter extends IBasePresenter<View> {
        void collectAdvisoryProduct(CollectProductRequest request);

        void getCommodityTagList(CommodityTagRequest request);

        void getCommodityPage(PagingParam<CommodityRequest> request);
    }
}
