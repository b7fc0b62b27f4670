/*
 * Mutable holder for a list of GetPatientFileListBean entries, a BaseQuickAdapter typed for the
 * same entries, a PatientFileInfoBean, three String ids, a page number and a lastPage flag.
 * getList returns the stored list itself, not a copy, so changes made through it are seen by every
 * holder of this object. setList swaps the reference, so anything still holding the previous list
 * does not see the new one.
 */
package com.elrivia.help.activity.patient.file.main.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.bean.patient.PatientFileInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    private String patientId;
    private String doctorId;
    private String hxCode;
    /**
     * Starts as an empty ArrayList rather than null, so getList returns a usable list before
     * setList is called, unless setList is later passed null.
     */
    private List<GetPatientFileListBean> list = new ArrayList<>();
    private PatientFileInfoBean infoBean;
    private BaseQuickAdapter<GetPatientFileListBean, BaseViewHolder> adapter;
    private int page;
    private boolean lastPage;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHxCode(String hxCode) {
        this.hxCode = hxCode;
    }

    public List<GetPatientFileListBean> getList() {
        return list;
    }

    public void setList(List<GetPatientFileListBean> list) {
        this.list = list;
    }

    public PatientFileInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(PatientFileInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public BaseQuickAdapter<GetPatientFileListBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<GetPatientFileListBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
