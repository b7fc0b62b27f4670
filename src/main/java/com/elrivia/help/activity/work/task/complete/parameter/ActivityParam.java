package com.elrivia.help.activity.work.task.complete.parameter;

import com.elrivia.help.bean.work.PatientPortraitsDetailVo;

/**
 * State of the patient-portrait screen: the upload state of the health-question screen plus the
 * portrait detail and whether the task is already processed.
 */
public class ActivityParam extends com.elrivia.help.activity.work.task.audit.health.question.paramter.ActivityParam {
    private PatientPortraitsDetailVo patientPortraitsDetailVo;
    private boolean processed;

    public PatientPortraitsDetailVo getPatientPortraitsDetailVo() {
        return patientPortraitsDetailVo;
    }

    public void setPatientPortraitsDetailVo(PatientPortraitsDetailVo patientPortraitsDetailVo) {
        this.patientPortraitsDetailVo = patientPortraitsDetailVo;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
