/*
 * Describes a top-level tag node whose children are ChildrenListEntity nodes, so a tree has this
 * type at its root and the nested type below it. It carries the same tag fields as the child type
 * except for tabOrder, which is an int here and a String in the children; code that sorts or
 * compares across levels must convert one side.
 */
package com.elrivia.help.bean.doctor;

import java.io.Serializable;
import java.util.List;

public  class DoctorUnionTabTreeVoListEntity implements Serializable{


		 private String tagIcon;
		 private String tagId;
		 /**
		  * Primitive int, so a root built without a call to setTabOrder reads 0 and sorts among
		  * nodes given an explicit zero.
		  */
		 private int  tabOrder;
		 /**
		  * Stored as given, so the list is shared with whoever passed it in.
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

        public void setTabOrder(int tabOrder) {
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

        public int getTabOrder() {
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
