/*
 * A plain holder for a mobile number and three address strings: description, detail and ids. Every
 * field starts null, and the getters and setters only store and return values, with no validation
 * or formatting.
 */
package com.elrivia.help.bean.userinfo.doctor;

/**
 * 收货地址参数
 */
public class AddressParam {
    private String mobile;
    private String userAddressDesc;
    private String userAddressDetail;
    /**
     * The ids are held as one String, and this class sets no separator or format for them.
     */
    private String userAddressIds;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserAddressDesc() {
        return userAddressDesc;
    }

    public void setUserAddressDesc(String userAddressDesc) {
        this.userAddressDesc = userAddressDesc;
    }

    public String getUserAddressDetail() {
        return userAddressDetail;
    }

    public void setUserAddressDetail(String userAddressDetail) {
        this.userAddressDetail = userAddressDetail;
    }

    public String getUserAddressIds() {
        return userAddressIds;
    }

    public void setUserAddressIds(String userAddressIds) {
        this.userAddressIds = userAddressIds;
    }
}
