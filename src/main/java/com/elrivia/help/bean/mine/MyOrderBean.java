/*
 * Groups orders by month: each instance holds a month label, a total amount for that month as a
 * double, and the list of OrdersBean entries for that month. The total is stored as set, not
 * computed from the orders, so nothing here keeps it equal to the sum of the orderAmount strings.
 * The nested OrdersBean implements Serializable and can be passed on its own, while the outer
 * class does not implement it.
 */
package com.elrivia.help.bean.mine;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean {

    private String month;
    /**
     * A double, so money sums can carry binary rounding; it is never derived from orders.
     */
    private double monthTotalMoney;
    /**
     * Null when never set; the getter returns the same list object, so changes made through it
     * affect this bean.
     */
    private List<OrdersBean> orders;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getMonthTotalMoney() {
        return monthTotalMoney;
    }

    public void setMonthTotalMoney(double monthTotalMoney) {
        this.monthTotalMoney = monthTotalMoney;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One order entry; its int fields read 0 when never set, and its strings read null.
     */
    public static class OrdersBean implements Serializable {

        private String commentContent;
        /**
         * Numeric grade kept beside commentGradeStr; the two are set independently and nothing
         * here keeps them consistent.
         */
        private int commentGrade;
        private String commentGradeStr;
        private String commentTime;
        private int csrServiceState;
        private String cusName;
        private String custHeadSculpture;
        private String custPhone;
        /**
         * An int flag rather than a boolean, so any value, not just 0 and 1, can be stored.
         */
        private int isComment;
        /**
         * Held as a String, unlike monthTotalMoney, so it must be parsed before any arithmetic.
         */
        private String orderAmount;
        private String orderName;
        private String orderNo;
        /**
         * orderPayTimeSub is a separate field set on its own, not derived from this one.
         */
        private String orderPayTime;
        private String orderPayTimeSub;
        /**
         * Plain int code with no constants or checks in this class.
         */
        private int orderType;

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getCommentGrade() {
            return commentGrade;
        }

        public void setCommentGrade(int commentGrade) {
            this.commentGrade = commentGrade;
        }

        public String getCommentGradeStr() {
            return commentGradeStr;
        }

        public void setCommentGradeStr(String commentGradeStr) {
            this.commentGradeStr = commentGradeStr;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public int getCsrServiceState() {
            return csrServiceState;
        }

        public void setCsrServiceState(int csrServiceState) {
            this.csrServiceState = csrServiceState;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCustHeadSculpture() {
            return custHeadSculpture;
        }

        public void setCustHeadSculpture(String custHeadSculpture) {
            this.custHeadSculpture = custHeadSculpture;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(String orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        public String getOrderPayTimeSub() {
            return orderPayTimeSub;
        }

        public void setOrderPayTimeSub(String orderPayTimeSub) {
            this.orderPayTimeSub = orderPayTimeSub;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }
}
