/*
 * Pairs the view and presenter for the doctor's collected-goods screen: the presenter loads the
 * list or removes one good, and reports back through showCollectProductList or
 * removeProductResult.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class GoodCollectionContract {
    public interface View extends IBaseView {

        void showCollectProductList(List<ServiceBean> list);   // 医生收藏的商品列表

        void removeProductResult(Boolean bool);     // 药品移除
    }

    public interface Presenter extends IBasePresenter<View> {

        void getDocAdvisoryCollectProductList(ProductListRequest productListRequest);  // 医生获取收藏的商品列表

        void removeAdvisoryProduct(String commodityId);   // 医生取消收藏商品

    }
}
