/*
 * Loads one page of the current doctor's courses and hands the outcome to the view. The request
 * carries the session user id, a liveState of 1 or 0 taken from the boolean, the page number and a
 * fixed page size. A progress dialog is shown before the call and hidden in both the success and
 * the failure callback.
 */
package com.elrivia.help.activity.work.course.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.work.course.mine.MineCourseContract;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.bean.live.GetMineCoursesParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;

import retrofit2.Call;

public class MineCoursesPresenter extends BasePresenter<MineCourseContract.View> implements MineCourseContract.Presenter {
    public MineCoursesPresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void getMineCourses(boolean isLive,int pageNum) {
        // The dialog is shown before the request is built. It is hidden in both callbacks, so
        // every completed call closes it.
        mView.showDialog();
        GetMineCoursesParam.ValueBean valueBean = new GetMineCoursesParam.ValueBean();
        valueBean.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // The boolean becomes liveState: true sends 1, false sends 0.
        valueBean.setLiveState(isLive?1:0);

        GetMineCoursesParam param = new GetMineCoursesParam();
        param.setPageNum(pageNum);
        // The page size is fixed at 10, so pageNum counts blocks of ten items. For example, page 3
        // asks for items 21 to 30.
        param.setPageSize(10);
        param.setValue(valueBean);

        Call call = Server.getInstance().getService().getMineCourses(param);

        RetrofitManager manager = new RetrofitManager();
        manager.call(call, new RetrofitCallback<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>() {
            @Override
            public void success(PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean> data) {
                mView.hideDialog();
                // A null body becomes an empty pager bean. This way the view always receives a
                // result object and its paging logic runs, for example to end a refresh or show
                // the empty state.
                PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean> bean = data==null?PagerBean.emptyPagerBeanInstance():data;
                mView.onPagerLoadResult(bean);
            }
            @Override
            public void failure(ApiErrorBean errorBean) {
                mView.hideDialog();
                // Failures are reported twice, once to the paging logic and once as a toast with
                // the same message.
                mView.onPagerLoadError(errorBean.getErrorMsg());
                mView.showToast(errorBean.getErrorMsg());
            }
        });
    }
}
