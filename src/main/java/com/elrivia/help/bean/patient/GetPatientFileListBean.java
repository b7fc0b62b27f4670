/*
 * One diagnosis remark: id, content, time and type as Strings, a deletion flag, and a list of file
 * entries, each giving a full URL, a thumbnail URL and a key.
 */
package com.elrivia.help.bean.patient;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested file entry implements Serializable; the outer class does not, so Java object
 * serialization of an instance throws NotSerializableException.
 */
public class GetPatientFileListBean {
    private List<DiagnoseRemarkFileUrlListBean> diagnoseRemarkFileUrlList;
    private String diagnoseRemarkId;
    private String diagnoseRemarkContent;
    private String diagnoseRemarkTime;
    private String diagnoseRemarkType;
    private boolean isDel;

    public List<DiagnoseRemarkFileUrlListBean> getDiagnoseRemarkFileUrlList() {
        return diagnoseRemarkFileUrlList;
    }

    public String getDiagnoseRemarkId() {
        return diagnoseRemarkId;
    }

    public String getDiagnoseRemarkContent() {
        return diagnoseRemarkContent;
    }

    public String getDiagnoseRemarkTime() {
        return diagnoseRemarkTime;
    }

    public String getDiagnoseRemarkType() {
        return diagnoseRemarkType;
    }

    /**
     * The getter name isIsDel comes from prefixing "is" to the field name isDel; it returns false
     * when the field was never assigned.
     */
    public boolean isIsDel() {
        return isDel;
    }

    public static class DiagnoseRemarkFileUrlListBean implements Serializable {
        private String fullUrl;
        private String thumbUrl;
        private String key;

        public String getFullUrl() {
            return fullUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getKey() {
            return key;
        }
    }
}
