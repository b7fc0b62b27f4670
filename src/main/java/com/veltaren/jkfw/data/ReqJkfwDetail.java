/*
 * Request wrapper whose value holds a JkfwDetail with metGroupid and metMemberid; callers create
 * and fill the nested object, then attach it with setValue.
 */
package com.veltaren.jkfw.data;

import java.io.Serializable;

public class ReqJkfwDetail implements Serializable {
    private JkfwDetail value;

    public JkfwDetail getValue() {
        return value;
    }

    public void setValue(JkfwDetail value) {
        this.value = value;
    }

    /**
     * Static nested type, creatable without an outer instance; same simple name as the other
     * request files' JkfwDetail, but a separate type.
     */
    public static class JkfwDetail implements Serializable {
        private String metGroupid;
        private String metMemberid;

        public String getMetGroupid() {
            return metGroupid;
        }

        public void setMetGroupid(String metGroupid) {
            this.metGroupid = metGroupid;
        }

        public String getMetMemberid() {
            return metMemberid;
        }

        public void setMetMemberid(String metMemberid) {
            this.metMemberid = metMemberid;
        }
    }
}
