/*
 * Describes one comment under a post: the comment text and time, plus the commenter's id, name,
 * head image and professional details, each kept in a plain field with a getter and setter pair.
 * Every value except the health-manager flag is a String and is null until set. PostBean keeps a
 * list of these in its bottomComments field.
 */
package com.elrivia.help.bean.post;

public class BottomCommentsBean {

    /**
     * Identifier of the post this comment belongs to, using the same carId name that PostBean uses
     * for a post's id.
     */
    private String carId;
    private String commentId;
    private String commentPersonContent;
    private String commentPersonHead;
    private String commentPersonId;
    private String commentPersonName;
    /**
     * Kept as a String, so its format is whatever the producer supplied; nothing here parses or
     * validates it.
     */
    private String commentTime;
    private String department;
    private String doctorTitle;
    private String hospital;
    /**
     * A primitive boolean, so it reads false when never set and cannot represent an unknown value.
     */
    private boolean isHealthManager;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentPersonContent() {
        return commentPersonContent;
    }

    public void setCommentPersonContent(String commentPersonContent) {
        this.commentPersonContent = commentPersonContent;
    }

    public String getCommentPersonHead() {
        return commentPersonHead;
    }

    public void setCommentPersonHead(String commentPersonHead) {
        this.commentPersonHead = commentPersonHead;
    }

    public String getCommentPersonId() {
        return commentPersonId;
    }

    public void setCommentPersonId(String commentPersonId) {
        this.commentPersonId = commentPersonId;
    }

    public String getCommentPersonName() {
        return commentPersonName;
    }

    public void setCommentPersonName(String commentPersonName) {
        this.commentPersonName = commentPersonName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    /**
     * The doubled Is prefix pairs with setIsHealthManager, so bean introspection sees one property
     * named isHealthManager, matching the field.
     */
    public boolean isIsHealthManager() {
        return isHealthManager;
    }

    public void setIsHealthManager(boolean isHealthManager) {
        this.isHealthManager = isHealthManager;
    }
}
