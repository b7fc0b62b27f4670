/*
 * Runs the two contract calls against the shared Server service. Each call goes through the common
 * Rx scheduler helper and a RetrofitSubscriber tied to mView. Successful results go to the
 * matching view method. Errors are logged under the tag "onErr" and shown to the user as a toast.
 * The two calls are independent, and nothing is cached between them.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class GoodCollectionPresenterImpl extends BasePresenter<GoodCollectionContract.View> implements GoodCollectionContract.Presenter {

    public GoodCollectionPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getDocAdvisoryCollectProductList(ProductListRequest productListRequest) {
        // The server's list is handed to the view as received, with no null or empty check here.
        Server.getInstance().getService().getDocAdvisoryCollectProductList(productListRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<ServiceBean>>(mView) {
                    @Override
                    protected void onSuccess(List<ServiceBean> list) {
                        mView.showCollectProductList(list);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void removeAdvisoryProduct(String commodityId) {
        // Removal goes to the service's collectAdvisoryProduct call with only the commodity id. A
        // null result returns early, so the view is not told anything in that case; true or false
        // is passed through to removeProductResult.
        Server.getInstance().getService().collectAdvisoryProduct(commodityId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean bool) {
                        if (bool == null) {
                            return;
                        }
                        mView.removeProductResult(bool);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }

}
