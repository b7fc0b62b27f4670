/*
 * Response wrapper that adds a list of per-type message counts to the BaseDataBean fields.
 */
package com.veltaren.message.data;

import com.gallenix.base.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class ResMsgCountData extends BaseDataBean {

    private List<MsgCountData> value;

    public List<MsgCountData> getValue() {
        return value;
    }

    public void setValue(List<MsgCountData> value) {
        this.value = value;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing ResMsgCountData.
     * count and noticeType are both kept as strings, which leaves any numeric parsing to the
     * reader.
     */
    public class MsgCountData implements Serializable {

        private String count;
        private String noticeType;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }
    }
}
