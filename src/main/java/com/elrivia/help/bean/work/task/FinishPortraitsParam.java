/*
 * Write-only holder of the data sent to finish a portrait task: patient, member, service,
 * community and task ids, free text, attention items, a visit time, and lists of image and voice
 * entries. Every method is a setter, so the shown code never reads or checks a value, and any
 * field never set stays null.
 */
package com.elrivia.help.bean.work.task;

import java.util.List;

public class FinishPortraitsParam {
    private String communityId;
    private String content;
    /**
     * The setters store the given list references, so later changes to a caller's list show
     * through here.
     */
    private List<String> emphasisAttentionList;
    private List<String> image;
    private String memberId;
    private String otherEmphasisAttention;
    private String patientId;
    private String serviceId;
    /**
     * Plain text; no date or time format is enforced here.
     */
    private String visitTime;
    private List<String> voice;
    private String waitingTaskDoctorId;
    private String waitingTaskId;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmphasisAttentionList(List<String> emphasisAttentionList) {
        this.emphasisAttentionList = emphasisAttentionList;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOtherEmphasisAttention(String otherEmphasisAttention) {
        this.otherEmphasisAttention = otherEmphasisAttention;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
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
