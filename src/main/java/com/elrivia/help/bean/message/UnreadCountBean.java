/*
 * Pairs an int count with a notice-type string; count reads 0 when never set and noticeType reads
 * null, with no range check on either.
 */
package com.elrivia.help.bean.message;

public class UnreadCountBean {

    private int count;
    private String noticeType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
