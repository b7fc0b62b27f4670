/*
 * Groups the two lists a home screen needs into one object: the community types and the
 * communities of the current user. Both start null and are stored and returned as the same list
 * references they were given.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import java.util.List;

public class MedicalHomeBean {
    private List<MedicalCommunityType> medCommunityTypeList;
    private List<MedicalCommunity> myCommunityList;

    public List<MedicalCommunityType> getMedCommunityTypeList() {
        return medCommunityTypeList;
    }

    public void setMedCommunityTypeList(List<MedicalCommunityType> medCommunityTypeList) {
        this.medCommunityTypeList = medCommunityTypeList;
    }

    public List<MedicalCommunity> getMyCommunityList() {
        return myCommunityList;
    }

    public void setMyCommunityList(List<MedicalCommunity> myCommunityList) {
        this.myCommunityList = myCommunityList;
    }
}
