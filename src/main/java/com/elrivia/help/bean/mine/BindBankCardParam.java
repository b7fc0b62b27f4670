/*
 * Card binding request carrying a card number, bank name, and a doctor's id, mobile, name and
 * id-card value, each set through its own setter.
 */
package com.elrivia.help.bean.mine;

public class BindBankCardParam {
    /**
     * All six fields are Strings stored exactly as given; this class applies no format or length
     * checks.
     */
    private String cardNum;
    private String doctorId;
    private String doctorMobile;
    private String doctorName;
    private String idCard;
    private String bankName;

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorMobile(String doctorMobile) {
        this.doctorMobile = doctorMobile;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
