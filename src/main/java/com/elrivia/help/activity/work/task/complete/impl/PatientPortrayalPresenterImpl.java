/*
 * Fetches the emphasis-attention list from the server's service and hands it to the attached view.
 * The request goes through the shared scheduler helper and is subscribed with a RetrofitSubscriber
 * built around the view. On success the list goes to emphasisAttentionResult; on error the message
 * is logged and shown as a toast.
 */
package com.elrivia.help.activity.work.task.complete.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class PatientPortrayalPresenterImpl extends BasePresenter<PatientPortrayalContract.View> implements PatientPortrayalContract.Presenter {

    public PatientPortrayalPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getEmphasisAttentionList() {
        Server.getInstance()
                .getService()
                .getEmphasisAttentionList()
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<EmphasisAttention>>(mView) {
                    @Override
                    protected void onSuccess(List<EmphasisAttention> data) {
                        mView.emphasisAttentionResult(data);
                    }

                    @Override
                    protected void onErr(String errText) {
                        // On failure the view gets only the toast and never an
                        // emphasisAttentionResult call, so it keeps whatever list it showed
                        // before.
                        Log.e("onErr", errText);
                        mView.showToast(errText);
                    }
                });
    }
}
