/*
 * Defines the int codes for a consultation order's state, matched against the oderState fields of
 * the order beans.
 */
package com.elrivia.help.activity.remote.consultation.service.section.bean;

public class OderState {

    /**
     * Codes do not follow the order of progress: finished is -1 while cancel is 2 and done is 5.
     * Compare states for equality, not by range.
     */
    public static final int STATE_FINISHED = -1;//完成

    public static final int STATE_WAITING_PAY = 1;//等待支付

    public static final int STATE_ORDER_CANCEL = 2;//订单取消

    public static final int STATE_WAITING_ACCEPT = 3;//等待接单

    public static final int STATE_ACCEPTED = 4;//接单

    public static final int STATE_DONE = 5;//处理完成

    public static final int STATE_REFUSED = 6;//拒绝处理

    public static final int STATE_CHARGE_BACK = 7;//退款

    public static final int STATE_APPOINTMENT_FAILED = 8;//预约失败

}
