/*
 * A position with its id, name and list of sub-positions; each sub-position holds only an id and a
 * name, so the tree is two levels deep. Only getters exist, and childrenList may be null.
 */
package com.gallenix.common.data;

import java.util.List;

public class ProfessionBean {
    private String positionId;
    private String positionName;
    private List<ChildrenListBean> childrenList;

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public static class ChildrenListBean {
        private String positionId;
        private String positionName;

        public String getPositionId() {
            return positionId;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
