/*
 * Fetches one page of live meeting courses for the signed-in doctor and feeds the result to
 * LiveMeetingView's paging callbacks. The page size is fixed at ten. A loading dialog is shown
 * before the request and hidden in both callbacks. A missing body becomes an empty PagerBean, and
 * errors go to both the pager error handler and a toast.
 */
package com.elrivia.help.activity.work.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.activity.work.live.LiveMeetingView;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;

import retrofit2.Call;

public class LiveMeetingPresenter extends BasePresenter<LiveMeetingView> {
    public LiveMeetingPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getLiveMeeting(int page){
        mView.showDialog();
        Call<BaseBean<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>> call = Server.getInstance().getService()
                .getLiveMeeting(DoctorManager.getInstance().getSession().getUserId(), page + "", "10");
        // A new RetrofitManager is created for each request, so nothing is shared between page
        // loads.
        new RetrofitManager().call(call, new RetrofitCallback<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>() {
            @Override
            public void success(PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean> pagerBean) {
                mView.hideDialog();
                // Replacing null with an empty pager bean means onPagerLoadResult always receives
                // an object.
                if (pagerBean == null){
                    pagerBean = PagerBean.emptyPagerBeanInstance();
                }
                mView.onPagerLoadResult(pagerBean);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                mView.hideDialog();
                // A null error bean yields an empty message, and the same text goes to the pager
                // error handler and the toast.
                String errMsg = apiErrorBean == null ? "" : apiErrorBean.getErrorMsg();
                mView.onPagerLoadError(errMsg);
                mView.showToast(errMsg);
            }
        });
    }
}
