/*
 * Holds one detail record as a flat set of values, nearly all Strings, that other code fills
 * through the setters and reads back through the getters. No method does more than store or return
 * a single field, so no field depends on another and the calls may come in any order. The two int
 * fields, serviceDredgeState and serviceState, read as 0 until set, and every other field reads as
 * null until set. Being Serializable, an instance can be written out whole with default Java
 * serialization, which records every non-transient field declared here.
 */
package com.elrivia.help.bean.jkfw;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping any field changes that value, and a stream written
 * before the change then fails to deserialize with InvalidClassException.
 */
public class HealthServiceDetailBean implements Serializable{
    /**
     * Counts such as closeNum, inServiceNum, serviceMemberNum and waitCloseNum are kept as text,
     * so a reader must parse them. For example, "12" gives 12 through Integer.parseInt, while
     * null, "" or "12.0" throws NumberFormatException.
     */
    private String closeNum;
    /**
     * This field, updateTime and the other time fields are plain Strings with no format checked or
     * converted. Comparing two of them as text orders them correctly only if both use the same
     * fixed-width layout, such as year, month and day padded to equal length.
     */
    private String createTime;
    private String createUserId;
    /**
     * deal and undeal are stored separately, and nothing here ties them to each other or to any
     * count field, so a combined figure must be worked out by the caller.
     */
    private String deal;
    /**
     * Accepts any text, including null, and returns it unchanged.
     */
    private String flag;
    private String gfoFormid;
    /**
     * The fields sharing the gfo prefix, like those sharing gsd, gsr and gst further down, are
     * grouped only by name. The class treats each one as an independent value.
     */
    private String gfoFormname;
    private String gfoFormrule;
    private String gfoGroupid;
    private String gfoId;
    /**
     * Holds a single String, not a collection. Whatever encoding the producer used is kept
     * verbatim, so the reader must decode it before the entries can be iterated.
     */
    private String groupStaffList;
    private String gsdDetail;
    private String gsdDocdetail;
    private String gsdGroupid;
    private String gsdId;
    private String gsrAbstract;
    private String gsrAttendant;
    private String gsrAttendantid;
    private String gsrCommunityid;
    private String gsrCompany;
    private String gsrCover;
    private String gsrDeptid;
    private String gsrDeptname;
    private String gsrDoctorid;
    private String gsrDoctorname;
    private String gsrEbegintime;
    private String gsrEendtime;
    /**
     * Stored independently of gsrEendtime, so setting one never updates the other. A caller that
     * changes an end time must set both if both are read.
     */
    private String gsrEndtimeFormat;
    private String gsrHospitalid;
    private String gsrHospitalname;
    private String gsrId;
    /**
     * gsrMarkprice and gsrPrice are Strings, so arithmetic on them needs parsing first. For
     * decimal text, new BigDecimal("19.90") keeps the value exactly, while
     * Double.parseDouble("19.90") yields the nearest binary double.
     */
    private String gsrMarkprice;
    private String gsrModel;
    private String gsrPerson;
    private String gsrPlatformId;
    private String gsrPost;
    private String gsrPrice;
    private String gsrProcess;
    private String gsrProducttype;
    private String gsrQrPicpath;
    private String gsrRelease;
    private String gsrSbegintime;
    /**
     * Reached only through getGsrSendtiem and setGsrSendtiem, so renaming the field alone would
     * leave those accessor names as they are.
     */
    private String gsrSendtiem;
    private String gsrServicetype;
    private String gsrSubject;
    private String gsrTarget;
    private String gsrTelphone;
    private String gsrTemplate;
    private String gsrType;
    private String gstGroupid;
    private String gstId;
    private String gstSet;
    private String inServiceNum;
    /**
     * Like groupStaffList, this is a single String rather than a collection. An empty list, a
     * missing list and an empty string are whatever the producer wrote, and nothing here tells
     * them apart.
     */
    private String scaleTableList;
    /**
     * serviceBetween and serviceDays are set separately and never checked against each other.
     */
    private String serviceBetween;
    private String serviceDays;
    /**
     * One of only two int fields. Unlike the String fields it can never be null, and it reads as 0
     * until setServiceDredgeState is called, so an explicit 0 cannot be told apart from an unset
     * value.
     */
    private int serviceDredgeState;
    private String serviceMemberNum;
    /**
     * Behaves like serviceDredgeState: a primitive that defaults to 0, so a record whose state was
     * never set looks the same as one set to 0.
     */
    private int serviceState;

    private String templateDay;
    private String undeal;
    private String updateTime;
    private String updateUserId;
    /**
     * Kept as a String reference only; nothing in this class loads, resolves or checks it.
     */
    private String userHeadPic;
    private String userName;
    private String waitCloseNum;//待结案数

    /**
     * Getters return the stored field directly. For these String fields that is the same immutable
     * object the setter received, or null if no setter ran.
     */
    public String getCloseNum() {
        return closeNum;
    }

    /**
     * Each setter, this one included, stores the argument as given with no null, empty or range
     * check. A later call simply replaces the earlier value.
     */
    public void setCloseNum(String closeNum) {
        this.closeNum = closeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGfoFormid() {
        return gfoFormid;
    }

    public void setGfoFormid(String gfoFormid) {
        this.gfoFormid = gfoFormid;
    }

    public String getGfoFormname() {
        return gfoFormname;
    }

    public void setGfoFormname(String gfoFormname) {
        this.gfoFormname = gfoFormname;
    }

    public String getGfoFormrule() {
        return gfoFormrule;
    }

    public void setGfoFormrule(String gfoFormrule) {
        this.gfoFormrule = gfoFormrule;
    }

    public String getGfoGroupid() {
        return gfoGroupid;
    }

    public void setGfoGroupid(String gfoGroupid) {
        this.gfoGroupid = gfoGroupid;
    }

    public String getGfoId() {
        return gfoId;
    }

    public void setGfoId(String gfoId) {
        this.gfoId = gfoId;
    }

    public String getGroupStaffList() {
        return groupStaffList;
    }

    public void setGroupStaffList(String groupStaffList) {
        this.groupStaffList = groupStaffList;
    }

    public String getGsdDetail() {
        return gsdDetail;
    }

    public void setGsdDetail(String gsdDetail) {
        this.gsdDetail = gsdDetail;
    }

    public String getGsdDocdetail() {
        return gsdDocdetail;
    }

    public void setGsdDocdetail(String gsdDocdetail) {
        this.gsdDocdetail = gsdDocdetail;
    }

    public String getGsdGroupid() {
        return gsdGroupid;
    }

    public void setGsdGroupid(String gsdGroupid) {
        this.gsdGroupid = gsdGroupid;
    }

    public String getGsdId() {
        return gsdId;
    }

    public void setGsdId(String gsdId) {
        this.gsdId = gsdId;
    }

    public String getGsrAbstract() {
        return gsrAbstract;
    }

    public void setGsrAbstract(String gsrAbstract) {
        this.gsrAbstract = gsrAbstract;
    }

    public String getGsrAttendant() {
        return gsrAttendant;
    }

    public void setGsrAttendant(String gsrAttendant) {
        this.gsrAttendant = gsrAttendant;
    }

    public String getGsrAttendantid() {
        return gsrAttendantid;
    }

    public void setGsrAttendantid(String gsrAttendantid) {
        this.gsrAttendantid = gsrAttendantid;
    }

    public String getGsrCommunityid() {
        return gsrCommunityid;
    }

    public void setGsrCommunityid(String gsrCommunityid) {
        this.gsrCommunityid = gsrCommunityid;
    }

    public String getGsrCompany() {
        return gsrCompany;
    }

    public void setGsrCompany(String gsrCompany) {
        this.gsrCompany = gsrCompany;
    }

    public String getGsrCover() {
        return gsrCover;
    }

    public void setGsrCover(String gsrCover) {
        this.gsrCover = gsrCover;
    }

    public String getGsrDeptid() {
        return gsrDeptid;
    }

    public void setGsrDeptid(String gsrDeptid) {
        this.gsrDeptid = gsrDeptid;
    }

    public String getGsrDeptname() {
        return gsrDeptname;
    }

    public void setGsrDeptname(String gsrDeptname) {
        this.gsrDeptname = gsrDeptname;
    }

    public String getGsrDoctorid() {
        return gsrDoctorid;
    }

    public void setGsrDoctorid(String gsrDoctorid) {
        this.gsrDoctorid = gsrDoctorid;
    }

    public String getGsrDoctorname() {
        return gsrDoctorname;
    }

    public void setGsrDoctorname(String gsrDoctorname) {
        this.gsrDoctorname = gsrDoctorname;
    }

    public String getGsrEbegintime() {
        return gsrEbegintime;
    }

    public void setGsrEbegintime(String gsrEbegintime) {
        this.gsrEbegintime = gsrEbegintime;
    }

    public String getGsrEendtime() {
        return gsrEendtime;
    }

    public void setGsrEendtime(String gsrEendtime) {
        this.gsrEendtime = gsrEendtime;
    }

    public String getGsrEndtimeFormat() {
        return gsrEndtimeFormat;
    }

    public void setGsrEndtimeFormat(String gsrEndtimeFormat) {
        this.gsrEndtimeFormat = gsrEndtimeFormat;
    }

    public String getGsrHospitalid() {
        return gsrHospitalid;
    }

    public void setGsrHospitalid(String gsrHospitalid) {
        this.gsrHospitalid = gsrHospitalid;
    }

    public String getGsrHospitalname() {
        return gsrHospitalname;
    }

    public void setGsrHospitalname(String gsrHospitalname) {
        this.gsrHospitalname = gsrHospitalname;
    }

    public String getGsrId() {
        return gsrId;
    }

    public void setGsrId(String gsrId) {
        this.gsrId = gsrId;
    }

    public String getGsrMarkprice() {
        return gsrMarkprice;
    }

    public void setGsrMarkprice(String gsrMarkprice) {
        this.gsrMarkprice = gsrMarkprice;
    }

    public String getGsrModel() {
        return gsrModel;
    }

    public void setGsrModel(String gsrModel) {
        this.gsrModel = gsrModel;
    }

    public String getGsrPerson() {
        return gsrPerson;
    }

    public void setGsrPerson(String gsrPerson) {
        this.gsrPerson = gsrPerson;
    }

    public String getGsrPlatformId() {
        return gsrPlatformId;
    }

    public void setGsrPlatformId(String gsrPlatformId) {
        this.gsrPlatformId = gsrPlatformId;
    }

    public String getGsrPost() {
        return gsrPost;
    }

    public void setGsrPost(String gsrPost) {
        this.gsrPost = gsrPost;
    }

    public String getGsrPrice() {
        return gsrPrice;
    }

    public void setGsrPrice(String gsrPrice) {
        this.gsrPrice = gsrPrice;
    }

    public String getGsrProcess() {
        return gsrProcess;
    }

    public void setGsrProcess(String gsrProcess) {
        this.gsrProcess = gsrProcess;
    }

    public String getGsrProducttype() {
        return gsrProducttype;
    }

    public void setGsrProducttype(String gsrProducttype) {
        this.gsrProducttype = gsrProducttype;
    }

    public String getGsrQrPicpath() {
        return gsrQrPicpath;
    }

    public void setGsrQrPicpath(String gsrQrPicpath) {
        this.gsrQrPicpath = gsrQrPicpath;
    }

    public String getGsrRelease() {
        return gsrRelease;
    }

    public void setGsrRelease(String gsrRelease) {
        this.gsrRelease = gsrRelease;
    }

    public String getGsrSbegintime() {
        return gsrSbegintime;
    }

    public void setGsrSbegintime(String gsrSbegintime) {
        this.gsrSbegintime = gsrSbegintime;
    }

    public String getGsrSendtiem() {
        return gsrSendtiem;
    }

    public void setGsrSendtiem(String gsrSendtiem) {
        this.gsrSendtiem = gsrSendtiem;
    }

    public String getGsrServicetype() {
        return gsrServicetype;
    }

    public void setGsrServicetype(String gsrServicetype) {
        this.gsrServicetype = gsrServicetype;
    }

    public String getGsrSubject() {
        return gsrSubject;
    }

    public void setGsrSubject(String gsrSubject) {
        this.gsrSubject = gsrSubject;
    }

    public String getGsrTarget() {
        return gsrTarget;
    }

    public void setGsrTarget(String gsrTarget) {
        this.gsrTarget = gsrTarget;
    }

    public String getGsrTelphone() {
        return gsrTelphone;
    }

    public void setGsrTelphone(String gsrTelphone) {
        this.gsrTelphone = gsrTelphone;
    }

    public String getGsrTemplate() {
        return gsrTemplate;
    }

    public void setGsrTemplate(String gsrTemplate) {
        this.gsrTemplate = gsrTemplate;
    }

    public String getGsrType() {
        return gsrType;
    }

    public void setGsrType(String gsrType) {
        this.gsrType = gsrType;
    }

    public String getGstGroupid() {
        return gstGroupid;
    }

    public void setGstGroupid(String gstGroupid) {
        this.gstGroupid = gstGroupid;
    }

    public String getGstId() {
        return gstId;
    }

    public void setGstId(String gstId) {
        this.gstId = gstId;
    }

    public String getGstSet() {
        return gstSet;
    }

    public void setGstSet(String gstSet) {
        this.gstSet = gstSet;
    }

    public String getInServiceNum() {
        return inServiceNum;
    }

    public void setInServiceNum(String inServiceNum) {
        this.inServiceNum = inServiceNum;
    }

    public String getScaleTableList() {
        return scaleTableList;
    }

    public void setScaleTableList(String scaleTableList) {
        this.scaleTableList = scaleTableList;
    }

    public String getServiceBetween() {
        return serviceBetween;
    }

    public void setServiceBetween(String serviceBetween) {
        this.serviceBetween = serviceBetween;
    }

    public String getServiceDays() {
        return serviceDays;
    }

    public void setServiceDays(String serviceDays) {
        this.serviceDays = serviceDays;
    }

    /**
     * Returns the stored primitive; if no setter has run, it returns 0.
     */
    public int getServiceDredgeState() {
        return serviceDredgeState;
    }

    /**
     * Accepts any int, negative values included; no set of allowed states is enforced here.
     */
    public void setServiceDredgeState(int serviceDredgeState) {
        this.serviceDredgeState = serviceDredgeState;
    }

    public String getServiceMemberNum() {
        return serviceMemberNum;
    }

    public void setServiceMemberNum(String serviceMemberNum) {
        this.serviceMemberNum = serviceMemberNum;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public String getTemplateDay() {
        return templateDay;
    }

    public void setTemplateDay(String templateDay) {
        this.templateDay = templateDay;
    }

    public String getUndeal() {
        return undeal;
    }

    public void setUndeal(String undeal) {
        this.undeal = undeal;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWaitCloseNum() {
        return waitCloseNum;
    }

    /**
     * As with the other counts, nothing stops this value from being larger than, or unrelated to,
     * any other count stored alongside it.
     */
    public void setWaitCloseNum(String waitCloseNum) {
        this.waitCloseNum = waitCloseNum;
    }
}
