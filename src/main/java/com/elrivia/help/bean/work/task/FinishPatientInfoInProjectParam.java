/*
 * Carries a doctor's identifier and a waiting task's identifier as a mutable holder with plain
 * getters and setters. Nothing is validated, so either value may stay null.
 */
package com.elrivia.help.bean.work.task;

public class FinishPatientInfoInProjectParam {
    private String waitingTaskDoctorId;
    private String waitingTaskId;

    public String getWaitingTaskDoctorId() {
        return waitingTaskDoctorId;
    }

    public void setWaitingTaskDoctorId(String waitingTaskDoctorId) {
        this.waitingTaskDoctorId = waitingTaskDoctorId;
    }

    public String getWaitingTaskId() {
        return waitingTaskId;
    }

    public void setWaitingTaskId(String waitingTaskId) {
        this.waitingTaskId = waitingTaskId;
    }
}
