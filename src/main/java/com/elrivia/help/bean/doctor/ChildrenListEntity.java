/*
 * Describes one node of a tag tree: each node holds its own tag fields plus a list of child nodes
 * of the same type, so a tree of any depth is built by nesting lists. Every value, including the
 * order and the level, is kept as a String, and no method checks or converts any of them.
 */
package com.elrivia.help.bean.doctor;

import java.io.Serializable;
import java.util.List;

public  class ChildrenListEntity implements Serializable {
    private String tagIcon;
    private String tagId;
    private String tabOrder;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through getChildrenList; for Java serialization to succeed, the list and every node in it
     * must be serializable.
     */
    private List<ChildrenListEntity> childrenList;
    private String communityId;
    private String tagLevel;
    private String tagName;
    private String tagParentId;

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }


    public void setTabOrder(String tabOrder) {
        this.tabOrder = tabOrder;
    }

    public void setChildrenList(List<ChildrenListEntity> childrenList) {
        this.childrenList = childrenList;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setTagLevel(String tagLevel) {
        this.tagLevel = tagLevel;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagParentId(String tagParentId) {
        this.tagParentId = tagParentId;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTabOrder() {
        return tabOrder;
    }

    public List<ChildrenListEntity> getChildrenList() {
        return childrenList;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getTagLevel() {
        return tagLevel;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagParentId() {
        return tagParentId;
    }
}
