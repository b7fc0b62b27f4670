/*
 * Read-only order total and customer code, with a static nested OrderListBean holding one double
 * serviceAmount.
 */
package com.elrivia.help.bean.work;

public class PendingReplyCommodityBean {
    private String orderMoneySum;
    private String custHxCode;

    public String getOrderMoneySum() {
        return orderMoneySum;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public static class OrderListBean {
        /**
         * Reads 0.0 when unassigned; orderMoneySum in the outer class is a String, so combining
         * the two needs parsing.
         */
        private double serviceAmount;

        public double getServiceAmount() {
            return serviceAmount;
        }
    }
}
