/*
 * Holds a list of order entries behind a plain getter and setter; the list is stored and returned
 * as given, not copied.
 */
package com.veltaren.message.parameter;

import com.gallenix.common.message.OrdersBean;

import java.util.List;

public class MessageOrdersParam {
    private List<OrdersBean.ListBean> beanList;

    public List<OrdersBean.ListBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<OrdersBean.ListBean> beanList) {
        this.beanList = beanList;
    }
}
