/*
 * Request for one page of orders: page number and size, plus a value object carrying the doctor
 * id. Fields are only ever set, and an unset int stays 0.
 */
package com.gallenix.common.message;

public class OrdersParam {
    private int pageNum;
    private int pageSize;
    private ValueBean value;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {
        private String doctorId;

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }
    }
}
