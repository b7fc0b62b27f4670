/*
 * Response wrapper whose value is the list of job titles. Each entry adds a title id and a title
 * name on top of BaseServerData.
 */
package com.veltaren.select.data;

import com.gallenix.base.BaseDataBean;
import com.gallenix.base.BaseServerData;

import java.util.List;

/**
 * 职称列表
 */
public class RespPositionData  extends BaseDataBean {
    private List<PositionData> value;

    public List<PositionData> getValue() {
        return value;
    }

    public void setValue(List<PositionData> value) {
        this.value = value;
    }

    /**
     * A non-static inner class, so by Java rules each instance is bound to an enclosing
     * RespPositionData.
     */
    public class PositionData extends BaseServerData {
        public String positionId;//职称id
        public String positionName;//职称
    }
}
