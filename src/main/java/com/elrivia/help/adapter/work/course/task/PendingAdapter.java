/*
 * Lists waiting tasks, either pending or processed depending on the fragment's "isProcessed"
 * argument. Each row shows the sender's avatar, title, time, content and role label, and a nested
 * vertical list of health services with their prices. A tap goes to the ClickListener through a
 * repeat-click guard. A long press on a pending row asks for confirmation, then has the fragment
 * ignore the task; on success it removes the row from the fragment's list and sends a local
 * refresh broadcast.
 */
package com.elrivia.help.adapter.work.course.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.work.PendingTaskBean;
import com.elrivia.help.fragment.work.course.task.PendingFragment;
import com.elrivia.help.fragment.work.course.task.presenter.PendingPresenter;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * **************************************************************
 * 待处理、已处理适配器
 * ***************************************************************
 */
public class PendingAdapter extends BaseQuickAdapter<PendingTaskBean, BaseViewHolder> {

    /**
     * Read once from the fragment's arguments; it sets the button text, the flag passed to taps,
     * and whether a long press opens the ignore dialog.
     */
    private boolean isProcessed;
    private PendingFragment fragment;
    private ClickListener listener;

    /**
     * The fragment must have its arguments set, or the getBoolean call throws; a missing key
     * leaves the flag false.
     */
    public PendingAdapter(PendingFragment fragment) {
        super(R.layout.item_pending_list, new ArrayList<>());
        isProcessed = false;
        this.fragment = fragment;
        isProcessed = fragment.getArguments().getBoolean("isProcessed", false);
    }

    /**
     * Same setup as the other constructor, but it starts from the given list instead of an empty
     * one.
     */
    public PendingAdapter(PendingFragment fragment, List<PendingTaskBean> list) {
        super(R.layout.item_pending_list, list);
        isProcessed = false;
        this.fragment = fragment;
        isProcessed = fragment.getArguments().getBoolean("isProcessed", false);
    }

    @Override
    protected void convert(BaseViewHolder helper, PendingTaskBean item) {
        // Only sender type 1 counts as a patient; null or any other value loads the doctor avatar.
        // Only sex value 1 counts as male, and null is treated as not male.
        boolean isPatient = item.getWaitingTaskSenderType() == null || item.getWaitingTaskSenderType() != 1 ? false : true;
        boolean isMan = item.getWaitingTaskSenderSex() == null || item.getWaitingTaskSenderSex() != 1 ? false : true;
        if (isPatient)
            HeadUtil.loadPatient(mContext, isMan, item.getWaitingTaskShowPicture(), helper.getView(R.id.oiv_head));
        else
            HeadUtil.loadDoctor(mContext, isMan, item.getWaitingTaskShowPicture(), helper.getView(R.id.oiv_head));
        helper.setText(R.id.tv_name, item.getWaitingTaskShowTitle());
        helper.setText(R.id.tv_date, item.getWaitingTaskShowTime());
        helper.setText(R.id.tv_hint, item.getWaitingTaskShowContent());
        // The role label appears only for sender type 2; every other type, including null, shows
        // an empty label.
        helper.setText(R.id.tv_identity, item.getWaitingTaskSenderType() != null && item.getWaitingTaskSenderType() == 2 ? "健康管理师" : "");
        helper.setText(R.id.tvHandle, isProcessed ? "查看" : "立即处理");

        ConstraintLayout cl_item = helper.itemView.findViewById(R.id.cl_item);
        cl_item.setOnClickListener((view) -> {
            if (listener != null) {
                // When PreventClicksUtil.check reports true for this view id, the tap is dropped.
                if (PreventClicksUtil.check(view.getId())) return;
                // getLayoutPosition is read at tap time, so the reported index follows any rows
                // that were removed after binding.
                listener.onClick(view, helper.getLayoutPosition(), item.getWaitingTaskId(), isProcessed);
            }
        });
        cl_item.setOnLongClickListener((view) -> {
            // The long press returns true in both modes, so it is always consumed; only pending
            // rows open the dialog.
            if (!isProcessed) {
                showDialog(helper.getLayoutPosition(), item.getWaitingTaskId());
                return true;
            } else return true;
        });
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.recycler);
        //布局管理器get 设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);
        // Each bind creates a new layout manager and a new inner adapter for the nested list.
        recyclerView.setLayoutManager(linearLayoutManager);

        //adapter get 创建的adapter
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<PendingTaskBean.TaskHealthServiceInfoListBean,
                BaseViewHolder>(R.layout.item_pending_commodity_list, item.getTaskHealthServiceInfoList()) {
            @Override
            protected void convert(BaseViewHolder helper, PendingTaskBean.TaskHealthServiceInfoListBean item) {
                helper.setText(R.id.tv_synopsis, item.getHealthServiceName());
                // An empty or null price shows "0".
                helper.setText(R.id.tv_money, TextUtils.isEmpty(item.getHealthServiceMoney()) ? "0" : String.valueOf(item.getHealthServiceMoney()));
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

    }


    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onClick(View view, int position, String waitingTaskId, boolean isProcessed);
    }

    /**
     * 弹出对话
     */
    public void showDialog(int position, String id) {
        // No title is passed; confirming starts the ignore request and cancelling does nothing.
        new HintDialog(fragment.getActivity(), null,
                "是否忽略当前任务?", "确认", "取消", new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                // If the fragment is no longer attached to an activity, the confirmation is
                // dropped before any request is made.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.ignoreWaitTask(new PendingPresenter.onIgnoreListener() {
                    @Override
                    public void onIgnore() {
                        // The row index captured at the long press is removed from the fragment's
                        // list and then announced with notifyItemRemoved, so the list animates the
                        // row out. The broadcast then asks other screens to refresh.
                        fragment.getList().remove(position);
                        notifyItemRemoved(position);
                        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));

                    }
                }, id);

            }

            @Override
            public void onNoClick() {

            }
        }).show();
    }

}
