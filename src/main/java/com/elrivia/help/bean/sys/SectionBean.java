/*
 * Groups ItemBean entries in a list created with the object, so getList never returns null and
 * addList can append right away.
 */
package com.elrivia.help.bean.sys;

import java.util.ArrayList;
import java.util.List;

public class SectionBean {
    private List<ItemBean> list = new ArrayList<>();

    public List<ItemBean> getList() {
        return list;
    }

    public void addList(ItemBean item) {
        list.add(item);
    }
}
