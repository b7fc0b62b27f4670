/*
 * Request parameters for fetching a doctor's pending tasks, filtered by a task type code.
 */
package com.elrivia.help.bean.work;

/**
 * 获取待办事项的领取参数
 */
public class PendingTaskParam {
    /**
     * TYPE_ALL is 0, the default of an int field, so a new param whose type is never set asks for
     * all types.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_RE_EXAMINATION = 1;
    public static final int TYPE_METHOD = 2;
    public static final int TYPE_PARTICIPATE_CIRCLE = 3;
    public static final int TYPE_PROFILING = 4;
    private String waitingTaskDoctorId;
    private int waitingTaskType;

    public String getWaitingTaskDoctorId() {
        return waitingTaskDoctorId;
    }

    public void setWaitingTaskDoctorId(String waitingTaskDoctorId) {
        this.waitingTaskDoctorId = waitingTaskDoctorId;
    }

    public int getWaitingTaskType() {
        return waitingTaskType;
    }

    /**
     * Accepts any int; nothing limits the value to the TYPE_ codes 0 to 4.
     */
    public void setWaitingTaskType(int waitingTaskType) {
        this.waitingTaskType = waitingTaskType;
    }
}
