/*
 * Fetches one page of diagnoses from the shared service, using the schedulers from
 * RxSchedulersUtils, and reports the result to the view. It also offers a static check of whether
 * a diagnosis is already in a selection.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

public class SelectScreenResultPresenterImpl extends BasePresenter<SelectScreenResultContract.View>
        implements SelectScreenResultContract.Presenter {

    public SelectScreenResultPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getTransferDiagnosisPage(PagingParam<DiseaseRequest> pagingParam) {

        Server.getInstance().getService()
                .getTransferDiagnosisPage(pagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<DiseaseResponse>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<DiseaseResponse> data) {
                        // The spinner is finished before any list change. A null body still counts
                        // as success, but the list is cleared.
                        mView.finishSmartRefresh(true);
                        if ( data != null) {
                            mView.refreshView(data);
                        } else {
                            mView.refreshViewNoData();
                        }
                    }

                    @Override
                    protected void onErr(String err) {
                        // A failure passes false so the view can step its page number back, and
                        // then the error text is shown.
                        mView.finishSmartRefresh(false);
                        mView.showToast(err);
                        Log.e("onErr", "e");
                    }
                });
    }

    /**
     * 1 if the diagnosis is already in the selected list, otherwise 0.
     */
    public static int isAdded(DiseaseResponse diagnoseSug,
                                        List<TransferDiagnosisBean> selectedList) {
        // Matches by diagnosisId only, calling equals on diagnoseSug's id, so that id must not be
        // null. An empty selected list gives 0.
        for (TransferDiagnosisBean root : selectedList) {
            if( diagnoseSug.getDiagnosisId().equals(root.getDiagnosisId())) {
                return 1;
            }
        }
        return 0;
    }

}
