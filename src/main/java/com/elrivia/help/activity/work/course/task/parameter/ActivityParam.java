/*
 * Plain holder for the pending-task screen's state: the live count, the index of the visible tab,
 * two PendingTaskBean lists and a quick adapter over that bean type. There are only getters and
 * setters; nothing validates or links the fields.
 */
package com.elrivia.help.activity.work.course.task.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.work.PendingTaskBean;

import java.util.List;

public class ActivityParam {
    //-----------------------------------------参数合集
    //正在直播中数量
    private int liveNum;
    //当前显示哪个Fragment
    private int index;
    /**
     * Both lists stay null until their setters are called.
     */
    private List<PendingTaskBean> listR;
    private List<PendingTaskBean> listD;
    /**
     * Null until setAdapter is called.
     */
    private BaseQuickAdapter<PendingTaskBean, BaseViewHolder> adapter;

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
