/*
 * Describes a tag with an id, a name and a list of nested ChildrenListEntity entries. The tag id
 * and name are Strings that stay null until set.
 */
package com.elrivia.help.bean.post;

import com.elrivia.help.bean.doctor.ChildrenListEntity;

import java.io.Serializable;
import java.util.List;

public class MedCommunityCarTagListBean implements Serializable{
    /**
     * tagId : string
     * tagName : string
     */
    private String tagId;
    private String tagName;
    /**
     * Package-private rather than private, so classes in this package can reach the field without
     * the accessors. The getter returns this same list instance, not a copy.
     */
    List<ChildrenListEntity> childrenList;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<ChildrenListEntity> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenListEntity> childrenList) {
        this.childrenList = childrenList;
    }
}
