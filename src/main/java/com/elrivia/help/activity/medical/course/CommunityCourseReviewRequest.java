/*
 * Carries one course review: content, anonymity, level, course id and the commenting user's id,
 * each copied in and out by setters and getters with no checks. commentAnonymous and commentLevel
 * are kept as String rather than boolean or int, so any text the caller sets is accepted, and
 * unset fields stay null.
 */
package com.elrivia.help.activity.medical.course;

public class CommunityCourseReviewRequest {
    private String commentContent;
    private String commentAnonymous;
    private String commentLevel;
    private String courseId;
    private String commentUserId;

    public void setCommentAnonymous(String commentAnonymous) {
        this.commentAnonymous = commentAnonymous;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentAnonymous() {
        return commentAnonymous;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }
}
