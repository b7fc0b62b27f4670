/*
 * Holds one order review (comment text, star count and reviewer details) and builds a single
 * display line from the reviewer's name, sex and age.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

import java.io.Serializable;

public class OrderCommentBean implements Serializable {
    private String comment;
    private Integer starNumber;
    private String userAge;
    private String userName;
    private String userPic;
    private Integer userSex;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getStarNumber() {
        return starNumber;
    }

    public void setStarNumber(Integer starNumber) {
        this.starNumber = starNumber;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public Integer getUserSex() {
        return userSex;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    /**
     * Joins name, sex label and age with two spaces between each, using an empty string for any
     * null part. A userSex of 1 gives "男" and any other non-null value gives "女". With every field
     * null, the result is four spaces.
     */
    public String getNameSexAge() {
        String sex = userSex == null ? "" : (userSex == 1 ? "男" : "女");
        return (userName == null ? "" : userName) + "  " + sex + "  " + (userAge == null ? "" : userAge);
    }
}
