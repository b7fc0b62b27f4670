/*
 * Holds the category screen's state, which the activity and its presenter share through getParam:
 * the adapter, the list taken from the intent, and the highlighted position. It also holds the
 * intent keys that actionStart writes and the presenter reads.
 */
package com.elrivia.help.activity.patient.file.remarks.classify.paramter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.patient.RemarksClassifyBean;

import java.util.List;

public class ActivityParam {

    /**
     * 适配器
     */
    private BaseQuickAdapter<RemarksClassifyBean, BaseViewHolder> adapter;
    /**
     * 数据
     */
    private List<RemarksClassifyBean> list;
    /**
     * 选中位置
     */
    private int pitchOnPosition = 0;

    public BaseQuickAdapter<RemarksClassifyBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<RemarksClassifyBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<RemarksClassifyBean> getList() {
        return list;
    }

    public void setList(List<RemarksClassifyBean> list) {
        this.list = list;
    }

    /**
     * actionStart and the presenter both read these fields, so the keys written and the keys read
     * stay the same.
     */
    public static String intentL = "intentList";
    public static String intentP = "intentPosition";

    public int getPitchOnPosition() {
        return pitchOnPosition;
    }

    public void setPitchOnPosition(int pitchOnPosition) {
        this.pitchOnPosition = pitchOnPosition;
    }
}
