/*
 * Carries two optional String values, an address-ids string and a name, as a mutable bean; unset
 * fields stay null and nothing is validated here.
 */
package com.elrivia.help.bean.list.hospital;

public class HospitalParam {

    private String hosAddressIds;
    private String hosName;

    public String getHosAddressIds() {
        return hosAddressIds;
    }

    public void setHosAddressIds(String hosAddressIds) {
        this.hosAddressIds = hosAddressIds;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }
}
