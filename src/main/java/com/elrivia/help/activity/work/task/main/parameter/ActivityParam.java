package com.elrivia.help.activity.work.task.main.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.work.PendingTaskBean;

import java.util.List;

/**
 * Mutable state holder for the task list screen. Every field starts at the Java default (0 or
 * null) until a setter runs, so the adapter and list getters can return null.
 */
public class ActivityParam {
    // 直播课程数量
    private int liveNum;
    // 未处理的任务的adapter
    private BaseQuickAdapter<PendingTaskBean, BaseViewHolder> adapter;
    // 未处理的任务代办列表
    private List<PendingTaskBean> listR;
    // 未处理的直播代办
    private List<PendingTaskBean> listD;
    // 待处理的任务下标
    private int index;

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public BaseQuickAdapter<PendingTaskBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<PendingTaskBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<PendingTaskBean> getListR() {
        return listR;
    }

    public void setListR(List<PendingTaskBean> listR) {
        this.listR = listR;
    }

    public List<PendingTaskBean> getListD() {
        return listD;
    }

    public void setListD(List<PendingTaskBean> listD) {
        this.listD = listD;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
