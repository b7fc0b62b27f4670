/*
 * Plain mutable holder of eight values, each with a getter and setter that store and return it
 * unchanged, with no validation.
 */
package com.elrivia.help.activity.patient.community.chat.group.search.parameter;

public class RecyclerParam {
    private String name;
    private String address;
    private String censure;
    private String head;
    /**
     * man defaults to false and memberType to 0 until set. The String fields start as null, so
     * callers must handle null for any value never set.
     */
    private boolean man;
    private String memberId;
    private int memberType;
    /**
     * Stored as a String even though memberType beside it is an int; no parsing or range check is
     * done on either.
     */
    private String index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCensure() {
        return censure;
    }

    public void setCensure(String censure) {
        this.censure = censure;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean isMan() {
        return man;
    }

    public void setMan(boolean man) {
        this.man = man;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
