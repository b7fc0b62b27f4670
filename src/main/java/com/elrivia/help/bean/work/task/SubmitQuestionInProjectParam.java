/*
 * Write-only holder for submitting a question on a task; it shares most fields with
 * FinishPortraitsParam but adds prescriptionId and has no attention items or visit time. Fields
 * are only set, never read or checked in the shown code.
 */
package com.elrivia.help.bean.work.task;

import java.util.List;

public class SubmitQuestionInProjectParam {
    private String communityId;
    private String content;
    /**
     * Image and voice lists are stored by reference as given; a null list stays null.
     */
    private List<String> image;
    private String memberId;
    private String patientId;
    private String prescriptionId;
    private String serviceId;
    private List<String> voice;
    private String waitingTaskDoctorId;
    /**
     * Left null if never set, like every field here.
     */
    private String waitingTaskId;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setVoice(List<String> voice) {
        this.voice = voice;
    }

    public void setWaitingTaskDoctorId(String waitingTaskDoctorId) {
        this.waitingTaskDoctorId = waitingTaskDoctorId;
    }

    public void setWaitingTaskId(String waitingTaskId) {
        this.waitingTaskId = waitingTaskId;
    }
}
