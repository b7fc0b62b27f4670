/*
 * Read-only order record with one getter per field. Every value, the price included, is kept as a
 * string except the view count and the order type. The nested ListBean has no fields.
 */
package com.gallenix.common.message;

import java.io.Serializable;

public class OrdersBean implements Serializable {
    private String createTime;
    private String cusName;
    private String noticeTitle;
    /**
     * Boxed, like orderType, so it can be null; unboxing either into an int then throws
     * NullPointerException.
     */
    private Integer noticeView;
    /**
     * The price stays a string, so any arithmetic needs parsing first.
     */
    private String orderPrice;
    private String noticeId;
    private String orderNum;
    private String phoneNum;
    private String advisoryVideoAppointmentTime;
    private Integer orderType;
    private String orderTypeSingleChar;

    public String getCreateTime() {
        return createTime;
    }

    public String getCusName() {
        return cusName;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public Integer getNoticeView() {
        return noticeView;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getAdvisoryVideoAppointmentTime() {
        return advisoryVideoAppointmentTime;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getOrderTypeSingleChar() {
        return orderTypeSingleChar;
    }

    public static class ListBean implements Serializable {
    }
}
