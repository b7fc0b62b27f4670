/*
 * Holds a community identifier and a doctor identifier as a mutable parameter object; each value
 * is read back exactly as set, and stays null until set.
 */
package com.elrivia.help.bean.patient.community.sticky.more;

public class MoreTopPostsParam {

    /**
     * communityId : string
     * doctorId : string
     */

    private String communityId;
    private String doctorId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
