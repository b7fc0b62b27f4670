package com.elrivia.help.activity.patient.publish.impl;

import java.util.ArrayList;

public class CommunityMemberListRequest {
    private ArrayList<String> communityIdList;
    private String doctorId;
    private String memberType;

    public void setCommunityIdList(ArrayList<String> communityIdList) {
        this.communityIdList = communityIdList;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
