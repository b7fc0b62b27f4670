/*
 * Represents one patient group as an expandable header row for the adapter library: it extends
 * AbstractExpandableItem with Patient children and reports item type 0 and level 0. The custList
 * field is separate from the child list the inherited class keeps for expansion, so filling
 * custList alone adds no rows.
 */
package com.elrivia.help.bean.patient;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrivia.help.db.Patient;

import java.io.Serializable;
import java.util.List;

public class AllPatientGroupBean extends AbstractExpandableItem<Patient> implements MultiItemEntity
    ,Serializable{

    private String groupId;
    private String groupName;
    private int custNum;
    private int maximumGroups;
    private List<Patient> custList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCustNum() {
        return custNum;
    }

    public void setCustNum(int custNum) {
        this.custNum = custNum;
    }

    public int getMaximumGroups() {
        return maximumGroups;
    }

    public void setMaximumGroups(int maximumGroups) {
        this.maximumGroups = maximumGroups;
    }

    public List<Patient> getCustList() {
        return custList;
    }

    public void setCustList(List<Patient> custList) {
        this.custList = custList;
    }

    @Override
    public int getItemType() {
        // The fixed 0 marks every instance as the group-header type.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places the group at the top of the expandable tree.
        return 0;
    }
}
