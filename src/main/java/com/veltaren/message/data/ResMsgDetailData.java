/*
 * Response wrapper that carries a single MsgData record as its value, on top of the BaseDataBean
 * fields.
 */
package com.veltaren.message.data;

import com.gallenix.base.BaseDataBean;

public class ResMsgDetailData extends BaseDataBean {

    private MsgData value;

    public MsgData getValue() {
        return value;
    }

    public void setValue(MsgData value) {
        this.value = value;
    }
}
