/*
 * Response wrapper whose value is a list of MsgData, the list form of ResMsgDetailData's single
 * record.
 */
package com.veltaren.message.data;

import com.gallenix.base.BaseDataBean;

import java.util.List;

public class ResMsgListData extends BaseDataBean{

    private List<MsgData> value;

    public List<MsgData> getValue() {
        return value;
    }

    public void setValue(List<MsgData> value) {
        this.value = value;
    }
}
