/*
 * Pairs a mobile number with disease ids and disease names, each kept as a single String. No code
 * here checks that the ids and the names match in count or order.
 */
package com.elrivia.help.bean.userinfo.doctor;

/**
 * 医生的疾病专长参数
 */
public class DiseaseParam {
    private String disIds;
    private String disNames;
    private String mobile;

    public String getDisIds() {
        return disIds;
    }

    public void setDisIds(String disIds) {
        this.disIds = disIds;
    }

    public String getDisNames() {
        return disNames;
    }

    public void setDisNames(String disNames) {
        this.disNames = disNames;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
