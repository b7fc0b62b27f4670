/*
 * Write-only holder of a doctor id and a list of ids; the shown code sets both fields but never
 * reads them.
 */
package com.elrivia.help.bean.work;

import java.util.List;

public class PendingReplyCommodityParam {
    private List<String> custHxIdList;
    private String doctorId;

    public void setCustHxIdList(List<String> custHxIdList) {
        this.custHxIdList = custHxIdList;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
