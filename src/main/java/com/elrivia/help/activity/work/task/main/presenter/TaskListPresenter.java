package com.elrivia.help.activity.work.task.main.presenter;

import com.elrivia.help.activity.work.task.main.TaskListActivity;
import com.elrivia.help.activity.work.task.main.parameter.ActivityParam;
import com.elrivia.help.bean.work.task.IgnoreParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.dialog.HintDialog;

import retrofit2.Call;

public class TaskListPresenter {

    /*页面逻辑内容控制*/
    // 代办页面
    private TaskListActivity activity;

    // 当前页面
    private String pageType = "";

    // 需要弹窗的未读消息数
    public int unRead = 0;

    public TaskListPresenter(TaskListActivity activity, String pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    /**
     * The param object is created before liveNum is stored in it, so activity.getParam() is
     * non-null from here on. liveNum is 0 when the intent carries no such extra.
     */
    public void initialize() {
        activity.setParam(new ActivityParam());
        activity.getParam().setLiveNum(activity.getIntent().getIntExtra("liveNum", 0));
        activity.setTvTitleView(pageType);
        activity.setNoDataView(false);
        activity.setTbvListener(this::onPendingClick, this::onProcessedClick);
        activity.addConversationFragment();
    }

    private void onPendingClick() {
        activity.showPending();
    }

    private void onProcessedClick() {
        activity.showProcessed();
    }

    public void showDialog(String title, String hint, String content) {
        new HintDialog(activity, null, title, hint, content, new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                // Passes a null id, which goes out as "-1". The list is cleared only after the
                // server call succeeds.
                ignoreWaitTask(() -> activity.ignoreAllDispose());
            }

            @Override
            public void onNoClick() {

            }
        }).show();
    }

    // 忽略任务
    private void ignoreWaitTask(onIgnoreListener listener) {
        ignoreWaitTask(listener, null);
    }

    /**
     * 忽略一条数据
     *
     * @param listener 忽略之后的回调
     * @param id       待处理的内容id
     */
    public void ignoreWaitTask(onIgnoreListener listener, String id) {
        // With no listener, nothing is sent and no loading indicator appears.
        if (listener == null) {
            return;
        }

        activity.showLoading("加载中...");

        IgnoreParam param = new IgnoreParam();
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // A null id is sent as "-1". The one-argument overload always takes this path.
        param.setWaitingTaskId(id == null ? "-1" : id);

        Call call = activity.getServer().getService().ignoreWaitTask(param);

        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                // hideLoading runs on both outcomes, so the indicator shown above never stays up.
                // The Boolean result is not checked, and any success response fires the listener.
                activity.hideLoading();
                listener.onIgnore();
            }

            @Override
            public void onFailure(ApiErrorBean e) {
                activity.hideLoading();
                ToastUtil.showMessage(e.getErrorMsg());
            }
        });
    }

    // 忽略代办的回调
    public interface onIgnoreListener {
        void onIgnore();
    }
}
