/*
 * Paged task list that runs in one of two modes, pending or processed, chosen by the isProcessed
 * argument. A task type also scopes ignore requests. Every resume calls load(true), and the paging
 * hook doPagerNetWork picks the presenter query that matches the mode. PendingAdapter rows forward
 * their clicks to the presenter for task details. Ignoring tasks posts an IgnoreParam through the
 * Retrofit manager; on success the no-data view is shown and a local work-refresh intent is
 * broadcast.
 */
package com.elrivia.help.fragment.work.course.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.adapter.work.course.task.PendingAdapter;
import com.elrivia.help.bean.work.PendingTaskBean;
import com.elrivia.help.bean.work.task.IgnoreParam;
import com.elrivia.help.fragment.work.course.task.presenter.PendingContract;
import com.elrivia.help.fragment.work.course.task.presenter.PendingPresenter;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;

public class PendingFragment extends MvpPagerFragment<PendingPresenter, PendingTaskBean> implements PendingContract.View {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    //标记是否是已经处理，未处理的页面
    private boolean isProcessed = false;
    //任务类型
    private int type = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Create instances through this factory, because initialize reads isProcessed and type back
     * from these arguments.
     */
    public static PendingFragment newInstance(boolean isProcessed, int type){
        PendingFragment pendingFragment = new PendingFragment();
        Bundle args = new Bundle();
        args.putBoolean("isProcessed", isProcessed);
        args.putInt("type", type);
        pendingFragment.setArguments(args);
        return pendingFragment;
    }


    @Override
    public void initialize() {
        Bundle arguments = getArguments();
        // When the key is absent, isProcessed defaults to false and type to 0.
        this.isProcessed = arguments.getBoolean("isProcessed",false);
        this.type = arguments.getInt("type");
    }

    @Override
    public PendingPresenter initPresenter() {
        return new PendingPresenter(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reloads from the first page on every resume, so the list is fetched again whenever the
     * fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Toggles between the empty placeholder and the list; the two are always shown opposite each
     * other.
     */
    public void setNoDataView(boolean show){
        clNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        recycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 忽略全部，任务id传 -1
     */
    public void ignoreAll(){
        // Delegates with a null task id, which the request turns into "-1".
        ignoreWaitTask();
    }

    /**
     * 普通待处理任务忽略
     */
    public void ignoreWaitTask(){
        // On success, marks the list empty and sends a local broadcast with the action
        // com.elrivia.help.notice.workrefresh. Because the task id is null, this is an ignore-all
        // request.
        ignoreWaitTask(()->{
            setNoDataView(true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
        },null);
    }

    public void ignoreWaitTask(PendingPresenter.onIgnoreListener listener,String taskId) {
        // A null listener stops here, before any loading indicator is shown or any request is
        // sent.
        if (listener == null) {
            return;
        }
        showLoading("加载中...");

        IgnoreParam param = new IgnoreParam();
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // A null task id is sent as "-1". For example, taskId "42" sends "42", and null sends
        // "-1".
        param.setWaitingTaskId(taskId == null?"-1":taskId);
        // Scopes the ignore to this fragment's task type, so calling setType beforehand changes
        // which tasks are affected.
        param.setWaitingTaskType(type);
        Call call = Server.getInstance().getService().ignoreWaitTask(param);
        getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideLoading();
                listener.onIgnore();
            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    public boolean isProcessed() {
        return isProcessed;
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        PendingAdapter adapter = new PendingAdapter(this,list);
        adapter.setClickListener(new PendingAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position,String taskId,boolean _boolean) {
                // Row clicks pass the task id and the adapter's flag straight to the presenter's
                // detail request.
                mPresenter.getPendingTaskListDetail(taskId,_boolean);
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_dispose;
    }


    /**
     * Chooses the query by mode, processed or pending, and passes the current page.
     */
    @Override
    public void doPagerNetWork() {
        if(isProcessed()){
            mPresenter.getProcessedTaskListVo(page);
        }else{
            mPresenter.getPendingList(page);
        }
    }

    /**
     * Returns the same list instance that initAdapter handed to the adapter.
     */
    public List<PendingTaskBean> getList() {
        return list;
    }

    public void refresh(){
        load(true);
    }

    @Override
    public void setupEmptyView() {
        // Attaches the view_empty_no_task layout as the adapter's empty view, using the
        // RecyclerView's parent as the container.
        RvHelper.setEmptyView(adapter,R.layout.view_empty_no_task, (ViewGroup) recycler.getParent());
    }
}
