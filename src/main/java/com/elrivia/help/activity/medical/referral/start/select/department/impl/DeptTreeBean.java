/*
 * Department tree node (id, name, children) whose clone copies the whole subtree recursively.
 */
package com.elrivia.help.activity.medical.referral.start.select.department.impl;

import java.util.ArrayList;
import java.util.List;

public class DeptTreeBean {
    private String id;
    private String name;
    private List<DeptTreeBean> childrenList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DeptTreeBean> getChildrenList() {
        return childrenList;
    }

    /**
     * Always returns a new list, which is empty when childrenList is null. Each child is
     * deep-cloned, so changes to the result never reach this node.
     */
    public List<DeptTreeBean> getChildrenCloneList() {
        List<DeptTreeBean> list = new ArrayList<>();
        if (childrenList != null) {
            for (DeptTreeBean child : childrenList) {
                list.add(child.clone());
            }
        }
        return list;
    }

    @Override
    public DeptTreeBean clone() {
        DeptTreeBean bean = new DeptTreeBean();
        bean.id = id;
        bean.name = name;
        // A null list stays null rather than becoming empty, so a clone keeps the source's
        // difference between "no list" and "empty list".
        bean.childrenList = childrenList == null ? null : getChildrenCloneList();
        return bean;
    }
}
