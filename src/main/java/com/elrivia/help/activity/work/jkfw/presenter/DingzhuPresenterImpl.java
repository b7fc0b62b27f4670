/*
 * Sends two kinds of DingzhuRequest to the server and reports the Boolean outcome to the
 * contract's view. Both methods use the same pipeline: the Rx service call is composed with
 * RxSchedulersUtils' scheduler helper and then subscribed with a RetrofitSubscriber built around
 * mView. Success forwards the Boolean to sendDingzhuResult, and an error shows its message as a
 * toast. The view comes from BasePresenter, and both callbacks dereference it.
 */
package com.elrivia.help.activity.work.jkfw.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.jkfw.impl.DingzhuContract;
import com.elrivia.help.activity.work.jkfw.impl.DingzhuRequest;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

public class DingzhuPresenterImpl extends BasePresenter<DingzhuContract.View> implements DingzhuContract.Presenter {

    public DingzhuPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void sendHealthExhortation(final DingzhuRequest dingzhuRequest) {//健康提醒
        // Posts the health-reminder request. The result goes to the same view callback as
        // sendExhortation, so the view cannot tell which of the two requests finished.
        Server.getInstance().getService().sendHealthExhortation(dingzhuRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean resultBody) {
                        // resultBody is passed on unchanged, so a false from the server also
                        // reaches the view.
                        mView.sendDingzhuResult(resultBody);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr","e");
                    }
                });
    }

    @Override
    public void sendExhortation(final DingzhuRequest dingzhuRequest) {//医嘱指导
        // Differs from sendHealthExhortation only in the service method it calls.
        Server.getInstance().getService().sendExhortation(dingzhuRequest)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean resultBody) {
                        mView.sendDingzhuResult(resultBody);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                        Log.e("onErr","e");
                    }
                });
    }
}
