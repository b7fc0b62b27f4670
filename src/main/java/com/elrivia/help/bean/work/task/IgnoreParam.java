/*
 * Holds a doctor id, a waiting task id and a waiting task type as a mutable parameter object with
 * no checks. Every field starts null.
 */
package com.elrivia.help.bean.work.task;

public class IgnoreParam {
    private String doctorId;
    private String waitingTaskId;
    /**
     * Boxed Integer, so an unset type stays null rather than 0.
     */
    private Integer waitingTaskType;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getWaitingTaskId() {
        return waitingTaskId;
    }

    public void setWaitingTaskId(String waitingTaskId) {
        this.waitingTaskId = waitingTaskId;
    }

    public Integer getWaitingTaskType() {
        return waitingTaskType;
    }

    public void setWaitingTaskType(Integer waitingTaskType) {
        this.waitingTaskType = waitingTaskType;
    }
}
