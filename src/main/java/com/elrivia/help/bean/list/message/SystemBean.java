/*
 * Read-only notice record with id, title, abstract, content, photo and creation time, all held as
 * Strings; each getter returns null if its field was never assigned.
 */
package com.elrivia.help.bean.list.message;

public class SystemBean {
    private String noticeId;
    private String noticeContent;
    /**
     * createTime is a String, so ordering or date handling needs it parsed first.
     */
    private String createTime;
    private String noticeAbstract;
    private String noticePhoto;
    private String noticeTitle;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNoticeAbstract() {
        return noticeAbstract;
    }

    public String getNoticePhoto() {
        return noticePhoto;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }
}
