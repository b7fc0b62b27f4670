/*
 * Runs the three network calls of the referral document screen: loading one referral, submitting
 * its disposition, and saving the reception opinion. Each call gets an observable from the shared
 * Server service, applies the RxSchedulersUtils scheduler helper and subscribes with a
 * RetrofitSubscriber built on mView. A non-null result goes to the matching View callback, and a
 * null result ends the call without any callback. An error message is logged and shown as a toast.
 */
package com.elrivia.help.activity.medical.referral.document.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

/**
 * 转诊文书Presenter实现类
 */
public class ReferralDocumentPresenterImpl extends BasePresenter<ReferralDocumentContract.View> implements ReferralDocumentContract.Presenter {
    public ReferralDocumentPresenterImpl(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取转诊信息
     *
     * @param transferId 转诊Id
     */
    @Override
    public void getRestMedTransferInfo(String transferId) {
        Server.getInstance()
                .getService()
                .getRestMedTransferInfo(transferId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<TransferInfo>(mView) {
                    @Override
                    protected void onSuccess(TransferInfo bean) {
                        // A null body ends the call silently, so the view is not told that
                        // anything arrived.
                        if (bean == null) {
                            return;
                        }

                        mView.showTransferInfo(bean);
                    }

                    @Override
                    protected void onErr(String err) {
                        // The same text goes to logcat under the tag onErr and to the view's
                        // toast. This method calls no other View method on failure.
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });
    }

    /**
     * 处置转诊
     *
     * @param request 处置转诊入参
     */
    @Override
    public void dispositionMedTransfer(DispositionMedTransferRequest request) {
        Server.getInstance()
                .getService()
                .dispositionMedTransfer(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean result) {
                        if (result == null) {
                            return;
                        }

                        // The Boolean is unboxed here. A false result reaches dispositionResult as
                        // an ordinary value, not as an error, so the screen must check it.
                        mView.dispositionResult(result);
                    }

                    @Override
                    protected void onErr(String err) {
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });
    }

    /**
     * 保存
     *
     * @param request 保存意见的实体
     */
    @Override
    public void saveDisposal(SaveDisposalRequest request) {
        Server.getInstance()
                .getService()
                .saveDisposal(request)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean result) {
                        if (result == null) {
                            return;
                        }

                        // As with the disposition, a false save result arrives through
                        // onSaveDisposal as a normal value.
                        mView.onSaveDisposal(result);
                    }

                    @Override
                    protected void onErr(String err) {
                        Log.e("onErr", err);
                        mView.showToast(err);
                    }
                });
    }

}
