/*
 * Request wrapper that nests its keys inside value: callers build a JkfwDetail, set serverId and
 * custId, then pass it to setValue; both stay null unless set.
 */
package com.veltaren.jkfw.data;

import java.io.Serializable;

public class ReqClockInList implements Serializable {
    private JkfwDetail value;

    public JkfwDetail getValue() {
        return value;
    }

    public void setValue(JkfwDetail value) {
        this.value = value;
    }

    /**
     * Static nested type, creatable on its own; distinct from the other JkfwDetail classes, so
     * importing more than one needs qualified names.
     */
    public static class JkfwDetail implements Serializable {
        private String serverId;
        private String custId;

        public String getServerId() {
            return serverId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }
    }
}
