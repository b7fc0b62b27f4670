/*
 * Wraps a single DocotrData as the payload of a BaseDataBean.
 */
package com.veltaren.mine.data;

import com.gallenix.base.BaseDataBean;

public class ResDoctorData extends BaseDataBean {

    private DocotrData value;

    /**
     * Returns null until setValue has been called.
     */
    public DocotrData getValue() {
        return value;
    }

    public void setValue(DocotrData value) {
        this.value = value;
    }
}
