/*
 * Holds the state of the health-plan audit page: the task id, the processed flag, the review
 * detail passed in from the previous screen, the patient record fetched from the server, and the
 * two list adapters. HealthAuditPresenter creates one in initialize, fills it from the launching
 * intent, and later stores the fetched record in it.
 */
package com.elrivia.help.activity.work.task.audit.health.main.paramter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.ScaleVoListBean;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectBean;
import com.elrivia.help.bean.work.task.ReportVoListBean;

public class ActivityParam {
    /**
     *  参数
     */
    private GetPatientInfoInProjectBean bean;
    private PendingTaskDetailBean.HealthPrescriptionReviewDetailVo healthPrescriptionReviewDetailVo;
    private String taskId;
    /**
     * Read from the intent with a default of false; processVisibility uses it to choose which
     * controls the page shows.
     */
    private boolean isProcessed;

    /**
     * Both adapters are created once in initialize; later data replaces their contents with
     * setNewData, not the adapters themselves.
     */
    private BaseQuickAdapter<ScaleVoListBean, BaseViewHolder> scaleAdapter;

    private BaseQuickAdapter<ReportVoListBean, BaseViewHolder> reportAdapter;

    public GetPatientInfoInProjectBean getBean() {
        return bean;
    }

    public void setBean(GetPatientInfoInProjectBean bean) {
        this.bean = bean;
    }

    public PendingTaskDetailBean.HealthPrescriptionReviewDetailVo getHealthPrescriptionReviewDetailVo() {
        return healthPrescriptionReviewDetailVo;
    }

    public void setHealthPrescriptionReviewDetailVo(PendingTaskDetailBean.HealthPrescriptionReviewDetailVo healthPrescriptionReviewDetailVo) {
        this.healthPrescriptionReviewDetailVo = healthPrescriptionReviewDetailVo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isProcessed() {
        return isProcessed;
    }

    public void setProcessed(boolean processed) {
        isProcessed = processed;
    }

    public BaseQuickAdapter<ScaleVoListBean, BaseViewHolder> getScaleAdapter() {
        return scaleAdapter;
    }

    public void setScaleAdapter(BaseQuickAdapter<ScaleVoListBean, BaseViewHolder> scaleAdapter) {
        this.scaleAdapter = scaleAdapter;
    }

    public BaseQuickAdapter<ReportVoListBean, BaseViewHolder> getReportAdapter() {
        return reportAdapter;
    }

    public void setReportAdapter(BaseQuickAdapter<ReportVoListBean, BaseViewHolder> reportAdapter) {
        this.reportAdapter = reportAdapter;
    }
}
