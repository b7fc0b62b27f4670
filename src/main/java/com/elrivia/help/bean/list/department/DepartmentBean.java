/*
 * Department tree node holding an id, a name and child nodes of the same type; walks recurse
 * through getChildrenList, which returns null if no children were assigned.
 */
package com.elrivia.help.bean.list.department;

import java.util.List;

public class DepartmentBean {
    private String id;
    private String name;
    private List<DepartmentBean> childrenList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DepartmentBean> getChildrenList() {
        return childrenList;
    }
}
