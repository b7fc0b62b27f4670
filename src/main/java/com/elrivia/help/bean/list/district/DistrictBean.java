/*
 * District tree node holding an id, a name and children of the same type; getChildrenList returns
 * null if none were assigned, so recursive walks must check for it.
 */
package com.elrivia.help.bean.list.district;

import java.util.List;

public class DistrictBean {
    private String id;
    private String name;
    private List<DistrictBean> childrenList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getChildrenList() {
        return childrenList;
    }
}
