/*
 * Holds the patient id, the SecondDiagnoseBean adapter and data list, and paging state for one
 * list screen; values are stored and returned by reference with no checks.
 */
package com.elrivia.help.activity.patient.file.second.paramter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.patient.file.SecondDiagnoseBean;

import java.util.List;

public class ActivityParam {
    private String patientId;
    private BaseQuickAdapter<SecondDiagnoseBean, BaseViewHolder> adapter;
    private List<SecondDiagnoseBean> data;
    /**
     * pageNum starts at 0, data at null and lastPage at false until they are set.
     */
    private int pageNum;
    /**
     * Fixed at 10: there is a getter but no setter, so any request sized from this object asks for
     * ten items.
     */
    private int pageSize = 10;
    private boolean lastPage;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public BaseQuickAdapter<SecondDiagnoseBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<SecondDiagnoseBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<SecondDiagnoseBean> getData() {
        return data;
    }

    public void setData(List<SecondDiagnoseBean> data) {
        this.data = data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
