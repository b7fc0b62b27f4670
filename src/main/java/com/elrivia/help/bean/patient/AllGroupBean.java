/*
 * Read-only group summary with a name, an id and an int custNum count that reads 0 if unassigned.
 */
package com.elrivia.help.bean.patient;

public class AllGroupBean {
    private String groupName;
    private int custNum;
    private String groupId;

    public String getGroupName() {
        return groupName;
    }

    public int getCustNum() {
        return custNum;
    }

    public String getGroupId() {
        return groupId;
    }
}
