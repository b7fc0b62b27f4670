/*
 * Request body for WebPresenter's comment and reply calls: plain getters and setters over the
 * fields, with no checks or defaults. Its content and mention list have the same types as the
 * values PostBottomDialog hands to its OnSubmitListener.
 */
package com.elrivia.help.activity.web.model;

import java.util.List;

public class CommentRequest {

    private String commentContent;
    private String commentReplyCustId;
    /**
     * Numeric fields are boxed Integer, so an unset value stays null instead of becoming 0.
     */
    private Integer commentReplyCustType;
    private String commentUser;
    private Integer isReview;
    private String replyCommentId;
    private String topCarId;
    private String topCommentId;
    /**
     * Stays null until setAtPersonList is called.
     */
    private List<AtPersonListBean> atPersonList;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentReplyCustId() {
        return commentReplyCustId;
    }

    public void setCommentReplyCustId(String commentReplyCustId) {
        this.commentReplyCustId = commentReplyCustId;
    }

    public Integer getCommentReplyCustType() {
        return commentReplyCustType;
    }

    public void setCommentReplyCustType(Integer commentReplyCustType) {
        this.commentReplyCustType = commentReplyCustType;
    }

    public String getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(String commentUser) {
        this.commentUser = commentUser;
    }

    public Integer getIsReview() {
        return isReview;
    }

    public void setIsReview(Integer isReview) {
        this.isReview = isReview;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getTopCarId() {
        return topCarId;
    }

    public void setTopCarId(String topCarId) {
        this.topCarId = topCarId;
    }

    public String getTopCommentId() {
        return topCommentId;
    }

    public void setTopCommentId(String topCommentId) {
        this.topCommentId = topCommentId;
    }

    public List<AtPersonListBean> getAtPersonList() {
        return atPersonList;
    }

    /**
     * Stores the given list itself, so later changes to that list show up in this request.
     */
    public void setAtPersonList(List<AtPersonListBean> atPersonList) {
        this.atPersonList = atPersonList;
    }
}
