/*
 * Comment-list response: value wraps PinglunData, whose list holds Pinglun rows with content,
 * time, avatar, nickname and praise count.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;

import java.util.List;

public class ResPinglunData extends BaseDataBean {
    /**
     * There are no setters, so getValue and getList return null while these fields are unfilled.
     */
    private PinglunData value;

    public PinglunData getValue() {
        return value;
    }

    public static class PinglunData {
        private List<Pinglun> list;

        public List<Pinglun> getList() {
            return list;
        }
    }

    public static class Pinglun {
        private String commentContent;
        private String commentTime;
        private String headImg;
        private String nickName;
        /**
         * The praise count is a String, not a number.
         */
        private String praiseNum;

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPraiseNum() {
            return praiseNum;
        }
    }
}
