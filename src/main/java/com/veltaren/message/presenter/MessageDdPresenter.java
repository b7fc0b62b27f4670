/*
 * Fetches the order notice list and marks all order notices read, reporting to a MessageDdView.
 * Each request shows a loading dialog first and hides it in both the success and failure
 * callbacks, so those calls must stay paired. A list result goes to onPagerLoadResult, and a null
 * page is first replaced by PagerBean.emptyPagerBeanInstance(). Errors go to onPagerLoadError and
 * a toast. After a successful mark-all-read the view is asked to refresh itself.
 */
package com.veltaren.message.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.message.OrdersBean;
import com.gallenix.common.message.OrdersParam;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.message.view.MessageDdView;

/**
 * 订单列表
 */
public class MessageDdPresenter extends BasePresenter<MessageDdView> {

    public MessageDdPresenter(LifecycleOwner lifeOwner) {
        super(lifeOwner);
    }


    /**
     * 订单列表
     */
    public void selectOrderNoticeList(Server server, RetrofitManager retrofitManager,OrdersParam param) {
        // mView must already be attached, because its Activity context hosts the dialog opened
        // here and closed in either callback.
        LoadingDialogManager.showLoadingDialog(mView.getActContext());
        retrofitManager.call(server.getService().selectOrderNoticeList(param),
                new RetrofitCallback<PagerBean<OrdersBean>>() {

                    @Override
                    public void success(PagerBean<OrdersBean> bean) {
                        LoadingDialogManager.hideLoadingDialog(mView.getActContext());
                        // The raw PagerBean type lets the empty fallback instance be assigned
                        // without matching the OrdersBean type argument.
                        PagerBean pagerBean = bean;
                        if (pagerBean == null) {
                            pagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    public void failure(ApiErrorBean errorBean) {
                        LoadingDialogManager.hideLoadingDialog(mView.getActContext());
                        // A null error bean becomes an empty message, and the same text feeds both
                        // the pager error state and the toast.
                        String errorMsg = errorBean == null ? "" : errorBean.getErrorMsg();
                        mView.onPagerLoadError(errorMsg);
                        mView.showToast(errorMsg);
                    }
                });
    }

    /**
     * 全部已读
     */
    public void readAll(Server server, RetrofitManager retrofitManager) {
        LoadingDialogManager.showLoadingDialog(mView.getActContext());
        // The user id comes from the current session, and the literal ORDER limits the read-all to
        // order notices.
        retrofitManager.call(server.getService().readAll(
                DoctorManager.getInstance().getSession().getUserId(), "ORDER"),
                new RetrofitCallback<Boolean>() {
                    @Override
                    public void success(Boolean bean) {
                        LoadingDialogManager.hideLoadingDialog(mView.getActContext());
                        // A false reply shows a server error toast and skips the refresh, so the
                        // list keeps its unread marks.
                        if (!bean) {
                            ToastUtil.showMessage("服务器异常");
                            return;
                        }
                        ToastUtil.showMessage("全部已读操作成功！");
                        // refreshLayoutView is the hook the view uses to reload once the server
                        // has marked everything read.
                        mView.refreshLayoutView();
                    }

                    @Override
                    public void failure(ApiErrorBean errorBean) {
                        LoadingDialogManager.hideLoadingDialog(mView.getActContext());
                        ToastUtil.showMessage(errorBean.getErrorMsg());
                    }
                });
    }


}
