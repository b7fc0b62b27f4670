/*
 * Serializable read-only patient portrait with sex, name, phone, head picture, content text, an
 * int life state, image strings, voice entries, and community, member, patient and service ids.
 */
package com.elrivia.help.bean.work;

import java.io.Serializable;
import java.util.List;

public class PatientPortraitsDetailVo implements Serializable {
    private String custSex;
    private String content;
    private String custHeadSculpture;
    /**
     * custLifeState reads 0 when unassigned.
     */
    private int custLifeState;
    private String custName;
    private String custPhone;
    /**
     * Both list getters return the stored list itself or null; Java serialization of this object
     * also needs every element in voice to be serializable.
     */
    private List<String> image;
    private List<VoiceBean> voice;
    private String communityId;
    private String memberId;
    private String patientId;
    private String serviceId;

    public String getCustSex() {
        return custSex;
    }

    public String getContent() {
        return content;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public int getCustLifeState() {
        return custLifeState;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public List<String> getImage() {
        return image;
    }

    public List<VoiceBean> getVoice() {
        return voice;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
