/*
 * Read-only detail of one pending task: a type code plus three nested detail objects, each exposed
 * only through getters. With no setters or constructors, the fields keep their defaults unless
 * something fills them by reflection, so any of the object references can be null when read.
 */
package com.elrivia.help.bean.work;

import java.io.Serializable;

public class PendingTaskDetailBean {
    /**
     * Boxed, so it reads back null when never filled; unboxing it straight into an int would
     * throw.
     */
    private Integer waitingTaskType;
    private AppointmentReminderDetailVoBean appointmentReminderDetailVo;
    private HealthPrescriptionReviewDetailVo healthPrescriptionReviewDetailVo;
    private PatientPortraitsDetailVo patientPortraitsDetailVo;

    public Integer getWaitingTaskType() {
        return waitingTaskType;
    }

    public AppointmentReminderDetailVoBean getAppointmentReminderDetailVo() {
        return appointmentReminderDetailVo;
    }

    public HealthPrescriptionReviewDetailVo getHealthPrescriptionReviewDetailVo() {
        return healthPrescriptionReviewDetailVo;
    }

    public PatientPortraitsDetailVo getPatientPortraitsDetailVo() {
        return patientPortraitsDetailVo;
    }

    public static class AppointmentReminderDetailVoBean {
        private Integer fileType;
        private String fileUrl;
        /**
         * Primitive, unlike the boxed fileType, so an unfilled value reads as 0 rather than null.
         */
        private int filePageNum;
        private String patientId;
        private String patientName;
        private String taskMessage;

        public Integer getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getFilePageNum() {
            return filePageNum;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getTaskMessage() {
            return taskMessage;
        }
    }

    /**
     * Implements Serializable; its five id strings carry no checks here and each may be null.
     */
    public static class HealthPrescriptionReviewDetailVo implements Serializable {
        private String patientId;
        private String healthServiceId;
        private String servicePersonnelId;
        private String prescriptionId;
        private String communityId;

        public String getPatientId() {
            return patientId;
        }

        public String getHealthServiceId() {
            return healthServiceId;
        }

        public String getServicePersonnelId() {
            return servicePersonnelId;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public String getCommunityId() {
            return communityId;
        }
    }
}
