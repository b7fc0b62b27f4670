/*
 * Groups a doctor id with a list of per-week AdvisoryTimeDtoListBean entries; both are only
 * written here, through setters that store references as given.
 */
package com.elrivia.help.activity.remote.consultation.setting.impl;

import java.util.List;

public class UpdateAdvisoryTimeRequest {
    private List<AdvisoryTimeDtoListBean> advisoryTimeDtoList;
    private String doctorId;

    public void setAdvisoryTimeDtoList(List<AdvisoryTimeDtoListBean> advisoryTimeDtoList) {
        this.advisoryTimeDtoList = advisoryTimeDtoList;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
