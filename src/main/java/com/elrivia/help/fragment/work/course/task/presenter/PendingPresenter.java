/*
 * Loads a doctor's pending and processed task lists page by page and opens the detail screen that
 * matches a task's type. Both list loads build the same paged request from the session's doctor id
 * and the fragment's type, show a loading indicator, and pass the resulting page or error message
 * to the view's paging callbacks. Detail loading fetches one task, then dispatches on its
 * waiting-task type to a PDF web page, a health-prescription audit screen or a patient portrait
 * screen. All work goes through the fragment captured in the constructor, so calls expect the
 * owner to be a PendingFragment.
 */
package com.elrivia.help.fragment.work.course.task.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.Constants;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.task.audit.health.main.HealthAuditActivity;
import com.elrivia.help.activity.work.task.complete.PatientPortrayalActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.work.PatientPortraitsDetailVo;
import com.elrivia.help.bean.work.PendingTaskBean;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.PendingTaskParam;
import com.elrivia.help.fragment.work.course.task.PendingFragment;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import retrofit2.Call;

public class PendingPresenter extends BasePresenter<PendingContract.View> implements PendingContract.Presenter {
    /**
     * Set only when the lifecycle owner is a PendingFragment; every public method uses it for the
     * loading indicator, the task type, the activity and the network manager.
     */
    private PendingFragment fragment;

    public PendingPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        if (lifecycleOwner instanceof PendingFragment) {
            fragment = (PendingFragment) lifecycleOwner;
        }
    }

    /**
     * 获取患者任务列表
     *
     * @param pageNum 页数
     */
    public void getPendingList(int pageNum) {
        // Shown before the request; both subscriber callbacks hide it, so success and error each
        // end the indicator.
        fragment.showLoading("加载中...");
        PendingTaskParam taskParam = new PendingTaskParam();
        // The doctor id comes from the current session, and the fragment's type is sent as the
        // waiting-task type filter.
        taskParam.setWaitingTaskDoctorId(DoctorManager.getInstance().getSession().getUserId());
        //设置类型
        taskParam.setWaitingTaskType(fragment.getType());
        PagingParam<PendingTaskParam> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(pageNum);
        // Page size is fixed at 10; only pageNum changes between calls.
        pagingParam.setPageSize(10);
        pagingParam.setValue(taskParam);

        Server.getInstance().getService().getPendingTaskList(pagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<PendingTaskBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<PendingTaskBean> pagerBean) {
                        fragment.hideLoading();
                        // A null body is replaced by an empty page, so the view always receives a
                        // page object rather than null.
                        if (pagerBean == null) {
                            pagerBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String message) {
                        fragment.hideLoading();
                        Log.e("onErr", message);
                        mView.showToast(message);
                        // The error is both toasted and forwarded to the paging error callback, so
                        // the list can leave its loading state.
                        mView.onPagerLoadError(message);
                    }
                });
    }

    /**
     * 获取已处理患者任务列表
     *
     * @param pageNum 页数
     */
    public void getProcessedTaskListVo(int pageNum) {
        // Builds the same request as getPendingList but sends it to the processed-task endpoint.
        fragment.showLoading("加载中...");
        PendingTaskParam taskParam = new PendingTaskParam();
        taskParam.setWaitingTaskDoctorId(DoctorManager.getInstance().getSession().getUserId());
        //设置类型
        taskParam.setWaitingTaskType(fragment.getType());
        PagingParam<PendingTaskParam> pagingParam = new PagingParam<>();
        pagingParam.setPageNum(pageNum);
        pagingParam.setPageSize(10);
        pagingParam.setValue(taskParam);

        Server.getInstance().getService().getProcessedTaskListVo(pagingParam)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<PagerBean<PendingTaskBean>>(mView) {
                    @Override
                    protected void onSuccess(PagerBean<PendingTaskBean> pagerBean) {
                        fragment.hideLoading();
                        mView.onPagerLoadResult(pagerBean);
                    }

                    @Override
                    protected void onErr(String message) {
                        fragment.hideLoading();
                        Log.e("onErr", message);
                        mView.showToast(message);
                        mView.onPagerLoadError(message);
                    }
                });
    }

    /**
     * 获取未处理患者列表详情
     *
     * @param id          id
     * @param isProcessed 是否已处理
     */
    @Override
    public void getPendingTaskListDetail(final String id, final boolean isProcessed) {
        fragment.showLoading("加载中...");
        // The detail is fetched by session doctor id and task id through a plain Retrofit Call
        // that the fragment's retrofit manager runs, not through the Rx pipeline used for the
        // lists.
        Call call = Server.getInstance().getService().getPendingTaskListDetail(DoctorManager.getInstance().getSession().getUserId(), id);
        fragment.getRetrofitManager().call(call, new RetrofitCallback<PendingTaskDetailBean>() {
            @Override
            public void success(PendingTaskDetailBean bean) {
                fragment.hideLoading();
                // Loading is hidden first, so it ends even when the fragment is detached; with no
                // activity there is nothing to launch from, so the result is dropped.
                if (fragment.getActivity() == null) {
                    return;
                }
                // Switching on a null value would throw NullPointerException, so a missing bean or
                // type ends here without any action.
                if (bean == null || bean.getWaitingTaskType() == null) {
                    return;
                }
                // Each known type reads its own detail object from the bean; any other type value
                // matches no case and opens nothing.
                switch (bean.getWaitingTaskType()) {
                    case PendingTaskParam.TYPE_RE_EXAMINATION:
                        // Re-examination reminders open a PDF page, and isProcessed is not passed
                        // on this path.
                        reminder(bean.getAppointmentReminderDetailVo(), id);
                        break;
                    case PendingTaskParam.TYPE_METHOD:
                        healthAudit(bean.getHealthPrescriptionReviewDetailVo(), id, isProcessed);
                        break;
                    case PendingTaskParam.TYPE_PROFILING:
                        portraits(bean.getPatientPortraitsDetailVo(), id, isProcessed);
                        break;
                }
            }

            @Override
            public void failure(ApiErrorBean msg) {
                fragment.hideLoading();
                // Failures only toast the message; the view's paging callbacks are not called.
                ToastUtil.showMessage(msg.getErrorMsg());
            }
        });
    }

    /**
     * 默认含有PDF，没有的就跳到空的PDF
     *
     * @param id id
     */
    private void reminder(PendingTaskDetailBean.AppointmentReminderDetailVoBean bean, String id) {
        // Defaults are no file URL and file type 0; they stay that way when the reminder detail or
        // its field is null, which makes getUrl build the short form.
        String fileUrl = null;
        int fileType = 0;
        if (bean != null && bean.getFileUrl() != null) {
            fileUrl = bean.getFileUrl();
        }
        if (bean != null && bean.getFileType() != null) {
            fileType = bean.getFileType();
        }
        // Each bean field is read null-safely, so a null reminder still opens the page with null
        // message and patient values and page number 0.
        WebActivity.launchReExaminationPDF(fragment.getActivity(), getUrl(id, fileUrl, fileType, bean == null ? 0 : bean.getFilePageNum()),
                bean == null ? null : bean.getTaskMessage(), bean == null ? null : bean.getPatientId(), bean == null ? null : bean.getPatientName());
    }

    /**
     * 健康审方
     *
     * @param bean        bean
     * @param id          id
     * @param isProcessed 是否已处理
     */
    private void healthAudit(PendingTaskDetailBean.HealthPrescriptionReviewDetailVo bean, String id, boolean isProcessed) {
        //跳到健康审方界面
        HealthAuditActivity.actionStart(fragment.getActivity(), bean, id, isProcessed);
    }

    /**
     * 患者画像
     *
     * @param bean        bean
     * @param id          id
     * @param isProcessed 是否已处理
     */
    private void portraits(PatientPortraitsDetailVo bean, String id, boolean isProcessed) {
        //跳到患者画像界面
        PatientPortrayalActivity.actionStart(fragment.getActivity(), bean, id, isProcessed);
    }

    /**
     * 获取url
     *
     * @param id          id
     * @param fileUrl     fileUrl
     * @param fileType    fileType
     * @param filePageNum filePageNum
     * @return url
     */
    private String getUrl(String id, String fileUrl, int fileType, int filePageNum) {
        // Without a file URL the link carries only the doctor and task ids; for example, session
        // user id 7 and id 42 give Constants.H5.PDF followed by docId=7&taskId=42.
        if (fileUrl == null) {
            return Constants.H5.PDF + "docId=" + DoctorManager.getInstance().getSession().getUserId() + "&taskId=" + id;
        } else {
            // With a file, url, fileType and num are added around the same ids; fileUrl a.pdf,
            // type 1 and page 2 give url=a.pdf&docId=7&taskId=42&fileType=1&num=2 after the
            // prefix, with each value appended as given.
            return Constants.H5.PDF + "url=" + fileUrl + "&docId=" + DoctorManager.getInstance().getSession().getUserId() + "&taskId=" + id + "&fileType=" + fileType + "&num=" + filePageNum;
        }
    }

    /**
     * 忽略监听
     */
    public interface onIgnoreListener {
        void onIgnore();
    }
}
