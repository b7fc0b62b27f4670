/*
 * Serializable holder of eleven values: two booleans, one int and eight Strings, with plain
 * getters and setters and no validation. Because it is Serializable, an instance can be written
 * with Java serialization. Every field is a primitive or a String, so no field blocks that.
 */
package com.elrivia.help.activity.patient.community.chat.member.detail.parameter;

import java.io.Serializable;

public class MemberDetailActivityParam implements Serializable {
    private boolean man;
    private int pageType;
    /**
     * state and man are plain booleans defaulting to false, and pageType defaults to 0, so an
     * unset instance cannot be told apart from one explicitly set to those values.
     */
    private boolean state;
    private String account;
    private String address;
    private String addressNote;
    private String head;
    private String name;
    private String phone;
    private String resume;
    private String technical;

    public boolean isMan() {
        return man;
    }

    public void setMan(boolean man) {
        this.man = man;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressNote() {
        return addressNote;
    }

    public void setAddressNote(String addressNote) {
        this.addressNote = addressNote;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
    }
}
