/*
 * Serializable push payload with a mutable-content flag, the push content text and an extern
 * string. toString serializes the whole object with Gson. ExternDTO is a separate nested holder
 * for a single tmi value.
 */
package com.elrivia.help.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class ApnsExtern implements Serializable {
    /**
     * A boxed Boolean, so it can stay null; Gson skips null fields by default, so an unset flag is
     * left out of the JSON.
     */
    private Boolean em_push_mutable_content;
    private String em_push_content;
    private String extern;

    public Boolean isEm_push_mutable_content() {
        return em_push_mutable_content;
    }

    public void setEm_push_mutable_content(Boolean em_push_mutable_content) {
        this.em_push_mutable_content = em_push_mutable_content;
    }

    public String getEm_push_content() {
        return em_push_content;
    }

    public void setEm_push_content(String em_push_content) {
        this.em_push_content = em_push_content;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    /** The payload as JSON, as a message's em_apns_ext attribute holds it. */
    @Override
    public String toString() {
        // A new Gson instance is created on every call, and all three fields are written under
        // their field names.
        return new Gson().toJson(this);
    }

    /**
     * Static nested holder for one tmi string; ApnsExtern stores extern as a plain String, not as
     * this type.
     */
    public static class ExternDTO {
        private String tmi;

        public String getTmi() {
            return tmi;
        }

        public void setTmi(String tmi) {
            this.tmi = tmi;
        }
    }
}
