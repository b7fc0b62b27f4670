/*
 * Wraps a single detail object in value, holding a heaId, a heaPicPath and a heaDetail string with
 * plain accessors and no checks.
 */
package com.veltaren.jkfw.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;

public class ResServerDetailData extends BaseDataBean {
    private ServerData value;

    public ServerData getValue() {
        return value;
    }

    public void setValue(ServerData value) {
        this.value = value;
    }


    /**
     * Non-static inner class, so a ServerData instance is bound to an enclosing
     * ResServerDetailData and cannot be created without one.
     */
    public class ServerData implements Serializable {
        private String heaId;
        private String heaPicPath;
        private String heaDetail;

        public String getHeaId() {
            return heaId;
        }

        public void setHeaId(String heaId) {
            this.heaId = heaId;
        }

        public String getHeaPicPath() {
            return heaPicPath;
        }

        public void setHeaPicPath(String heaPicPath) {
            this.heaPicPath = heaPicPath;
        }

        public String getHeaDetail() {
            return heaDetail;
        }

        public void setHeaDetail(String heaDetail) {
            this.heaDetail = heaDetail;
        }
    }
}
