/*
 * Lets adapters read and change a page's chosen goods. Adapters here check the size of
 * fetchSelectedList against the limit before calling addGood.
 */
package com.elrivia.help.activity.patient.mall.collection.impl;

import com.elrivia.help.bean.patient.community.ServiceBean;

import java.util.List;

public interface IGoodSelectablePage {
    String getStartPageTag();

    boolean isContain(ServiceBean good);

    List<ServiceBean> fetchSelectedList();

    //添加需要确认是否满5商品
    void addGood(ServiceBean good);

    void removeGood(ServiceBean good);
}
