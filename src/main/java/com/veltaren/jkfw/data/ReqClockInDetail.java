/*
 * Request wrapper that nests the keys for one clock-in record inside value: callers build a
 * JkfwDetail, set serverId and carId, then pass it to setValue.
 */
package com.veltaren.jkfw.data;

import java.io.Serializable;

public class ReqClockInDetail implements Serializable {
    private JkfwDetail value;

    public JkfwDetail getValue() {
        return value;
    }

    public void setValue(JkfwDetail value) {
        this.value = value;
    }

    /**
     * Static nested type, so it can be created without a ReqClockInDetail; it is a different type
     * from the same-named classes in the other request files.
     */
    public static class JkfwDetail implements Serializable {
        private String serverId;
        private String carId;

        public String getServerId() {
            return serverId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }
    }
}
