/*
 * Read-only id and name pair for one position entry; getters return null if unassigned.
 */
package com.elrivia.help.bean.list.position;

public class PositionBean {
    private String positionId;
    private String positionName;

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }
}
