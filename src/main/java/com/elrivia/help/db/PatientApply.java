/*
 * Records one request from a patient: the patient's details copied in as text, the doctorId it is
 * for, a validContent string, an int type and an isRead flag. Its Long id is separate from custId,
 * so nothing in this class stops two records from sharing a custId. isRead can be written through
 * either setIsRead or setRead.
 */
package com.elrivia.help.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 患者申请表
 */
@Entity
public class PatientApply {
    /**
     * A boxed Long so a new record can hold null until it is given an id.
     */
    @Id
    private Long id;
    /**
     * Spelled custId here, while Patient names its key custID, so the getters differ in case.
     */
    private String custId;
    private String custName;
    private String custPhone;
    private String custHeadSculpture;
    private String custBirthday;
    private String custNation;
    /**
     * Height, weight, dates and embryo count are strings, with no format or range enforced here.
     */
    private String custHeight;
    private String custPregDate;
    private String custEmbryoNum;
    private String custWeight;
    /**
     * The doctor this request concerns; stored as plain text and not checked against any other
     * record.
     */
    private String doctorId;
    private String custHxCode;
    private String validContent;
    /**
     * type and isRead are primitives, so a new record reads 0 and false; no meaning for type
     * values is fixed in this class.
     */
    private int type;
    private boolean isRead;

    /**
     * Argument order follows field order, id first and isRead last; same-typed neighbours can be
     * swapped without a compile error.
     */
    public PatientApply(Long id,
            String custId,
            String custName,
            String custPhone,
            String custHeadSculpture,
            String custBirthday,
            String custNation,
            String custHeight,
            String custPregDate,
            String custEmbryoNum,
            String custWeight,
            String doctorId,
            String custHxCode,
            String validContent,
            int type,
            boolean isRead) {
        this.id = id;
        this.custId = custId;
        this.custName = custName;
        this.custPhone = custPhone;
        this.custHeadSculpture = custHeadSculpture;
        this.custBirthday = custBirthday;
        this.custNation = custNation;
        this.custHeight = custHeight;
        this.custPregDate = custPregDate;
        this.custEmbryoNum = custEmbryoNum;
        this.custWeight = custWeight;
        this.doctorId = doctorId;
        this.custHxCode = custHxCode;
        this.validContent = validContent;
        this.type = type;
        this.isRead = isRead;
    }

    /**
     * Leaves id and every string null, type 0 and isRead false.
     */
    public PatientApply() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public String getCustNation() {
        return custNation;
    }

    public void setCustNation(String custNation) {
        this.custNation = custNation;
    }

    public String getCustHeight() {
        return custHeight;
    }

    public void setCustHeight(String custHeight) {
        this.custHeight = custHeight;
    }

    public String getCustPregDate() {
        return custPregDate;
    }

    public void setCustPregDate(String custPregDate) {
        this.custPregDate = custPregDate;
    }

    public String getCustEmbryoNum() {
        return custEmbryoNum;
    }

    public void setCustEmbryoNum(String custEmbryoNum) {
        this.custEmbryoNum = custEmbryoNum;
    }

    public String getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(String custWeight) {
        this.custWeight = custWeight;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public void setCustHxCode(String custHxCode) {
        this.custHxCode = custHxCode;
    }

    public String getValidContent() {
        return validContent;
    }

    public void setValidContent(String validContent) {
        this.validContent = validContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the one field that both setIsRead and setRead write.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Does the same as setIsRead: both assign isRead, so either name works and the last call wins.
     */
    public void setRead(boolean read) {
        this.isRead = read;
    }
}
