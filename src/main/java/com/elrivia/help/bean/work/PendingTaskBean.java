/*
 * Describes one pending task from the server: who sent it, what to show for it, and the health
 * services attached to it. A nested class holds each service's id, price and name. All fields are
 * object types that start null, so callers must null-check before unboxing the Integer codes or
 * iterating the list.
 */
package com.elrivia.help.bean.work;

import java.util.List;

public class PendingTaskBean {
    // 待办返回id
    private String waitingTaskId;
    // 任务消息读取状态
    private Integer waitingTaskReadState;
    //消息发送者Id
    private String waitingTaskSenderId;
    //消息发送者性别
    private Integer waitingTaskSenderSex;
    //任务发送者类型
    private Integer waitingTaskSenderType;
    // 展示内容
    private String waitingTaskShowContent;
    //展示图片
    private String waitingTaskShowPicture;
    //任务发送时间
    private String waitingTaskShowTime;
    // 主标题
    private String waitingTaskShowTitle;
    // 副标题
    private String waitingTaskShowTitleSubscript;
    //待办事项类型
    private Integer waitingTaskType;
    // 待办事项参与的健康服务
    private List<TaskHealthServiceInfoListBean> taskHealthServiceInfoList;

    public String getWaitingTaskId() {
        return waitingTaskId;
    }

    public void setWaitingTaskId(String waitingTaskId) {
        this.waitingTaskId = waitingTaskId;
    }

    public Integer getWaitingTaskReadState() {
        return waitingTaskReadState;
    }

    public void setWaitingTaskReadState(Integer waitingTaskReadState) {
        this.waitingTaskReadState = waitingTaskReadState;
    }

    public String getWaitingTaskSenderId() {
        return waitingTaskSenderId;
    }

    public void setWaitingTaskSenderId(String waitingTaskSenderId) {
        this.waitingTaskSenderId = waitingTaskSenderId;
    }

    public Integer getWaitingTaskSenderSex() {
        return waitingTaskSenderSex;
    }

    public void setWaitingTaskSenderSex(Integer waitingTaskSenderSex) {
        this.waitingTaskSenderSex = waitingTaskSenderSex;
    }

    public Integer getWaitingTaskSenderType() {
        return waitingTaskSenderType;
    }

    public void setWaitingTaskSenderType(Integer waitingTaskSenderType) {
        this.waitingTaskSenderType = waitingTaskSenderType;
    }

    public String getWaitingTaskShowContent() {
        return waitingTaskShowContent;
    }

    public void setWaitingTaskShowContent(String waitingTaskShowContent) {
        this.waitingTaskShowContent = waitingTaskShowContent;
    }

    public String getWaitingTaskShowPicture() {
        return waitingTaskShowPicture;
    }

    public void setWaitingTaskShowPicture(String waitingTaskShowPicture) {
        this.waitingTaskShowPicture = waitingTaskShowPicture;
    }

    public String getWaitingTaskShowTime() {
        return waitingTaskShowTime;
    }

    public void setWaitingTaskShowTime(String waitingTaskShowTime) {
        this.waitingTaskShowTime = waitingTaskShowTime;
    }

    public String getWaitingTaskShowTitle() {
        return waitingTaskShowTitle;
    }

    public void setWaitingTaskShowTitle(String waitingTaskShowTitle) {
        this.waitingTaskShowTitle = waitingTaskShowTitle;
    }

    public String getWaitingTaskShowTitleSubscript() {
        return waitingTaskShowTitleSubscript;
    }

    public void setWaitingTaskShowTitleSubscript(String waitingTaskShowTitleSubscript) {
        this.waitingTaskShowTitleSubscript = waitingTaskShowTitleSubscript;
    }

    public Integer getWaitingTaskType() {
        return waitingTaskType;
    }

    public void setWaitingTaskType(Integer waitingTaskType) {
        this.waitingTaskType = waitingTaskType;
    }

    /**
     * Returns the stored reference, which may be null when no services were attached; edits to the
     * returned list change this bean.
     */
    public List<TaskHealthServiceInfoListBean> getTaskHealthServiceInfoList() {
        return taskHealthServiceInfoList;
    }

    public void setTaskHealthServiceInfoList(List<TaskHealthServiceInfoListBean> taskHealthServiceInfoList) {
        this.taskHealthServiceInfoList = taskHealthServiceInfoList;
    }

    /**
     * One health service linked to a task. Its price is a String, so any sum or comparison must
     * first parse it, and the parse fails on null or non-numeric text.
     */
    public static class TaskHealthServiceInfoListBean {
        private String healthServiceId;
        private String healthServiceMoney;
        private String healthServiceName;

        public String getHealthServiceId() {
            return healthServiceId;
        }

        public void setHealthServiceId(String healthServiceId) {
            this.healthServiceId = healthServiceId;
        }

        public String getHealthServiceMoney() {
            return healthServiceMoney;
        }

        public void setHealthServiceMoney(String healthServiceMoney) {
            this.healthServiceMoney = healthServiceMoney;
        }

        public String getHealthServiceName() {
            return healthServiceName;
        }

        public void setHealthServiceName(String healthServiceName) {
            this.healthServiceName = healthServiceName;
        }
    }
}
