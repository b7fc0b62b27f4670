/*
 * One month of income: orderMonth and totalMoney head a list of ListBean rows, each with a change
 * amount, customer name, order name and pay time.
 */
package com.elrivia.help.bean.mine;

import java.util.List;

public class IncomeDetailBean {
    private List<ListBean> list;
    private String orderMonth;
    private String totalMoney;

    /**
     * Returns the stored list itself, so edits by the caller change this object; it is null if
     * never assigned.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getOrderMonth() {
        return orderMonth;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public static class ListBean {
        private String changeMoney;
        private String custName;
        private String orderName;
        private String orderPayTimeSub;

        public String getChangeMoney() {
            return changeMoney;
        }

        public String getCustName() {
            return custName;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderPayTimeSub() {
            return orderPayTimeSub;
        }
    }
}
