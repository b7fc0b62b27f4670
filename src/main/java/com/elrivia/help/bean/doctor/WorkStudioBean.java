/*
 * Holds the data of a doctor's workspace record as plain fields with getters and setters. It has
 * profile strings, counters, flags, and lists of the nested record types declared here: ads,
 * communities, tasks, live courses, name/value pairs and consultation services. It also holds
 * lists of two types imported from other packages. Each method only reads or writes one field, so
 * no call order is needed, nothing is validated and no value is derived. Counts and lists are
 * stored side by side, and nothing keeps them consistent with each other.
 */
package com.elrivia.help.bean.doctor;

import com.elrivia.help.activity.work.university.MaltListBean;
import com.elrivia.help.bean.post.ChatInfoListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level record. A new instance runs no setup code, so every String and List field starts null,
 * every int starts 0 and every boolean starts false until a setter fills it. A counter that reads
 * 0 therefore looks the same as one that was never set.
 */
public class WorkStudioBean {

    /**
     * 工作室访问地址
     */
    private String maltNum;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 职称
     */
    private String doctorPositionName;
    /**
     * 医院
     */
    private String doctorHospitalName;
    /**
     * 科室
     */
    private String deptSubNames;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 性别
     */
    private String userSex;
    /**
     * 消息数量
     */
    private int unreadMessage;
    /**
     * 头像
     */
    private String userHeadSculpture;
    /**
     * 二维码
     */
    private String doctorQrcode;
    /**
     * 是否开启图文问诊
     */
    private boolean isOpenService;
    /**
     * 我的医联
     */
    private List<MyMedCommunityListEntity> myMedCommunityList;
    /**
     * 我创建的医联
     */
    private List<MyMedCommunityListEntity> myCusCommunityList;
    /**
     * 待处理任务
     */
    private List<MyTaskVoListEntity> myTaskVoList;
    /**
     * 是否显示询问按钮
     */
    private boolean isShowAdvisoryButton;
    /**
     * 待续课数量
     */
    private int waitingLiveNum;
    /**
     * 待测试数量
     */
    private int waitingTaskNum;
    /**
     * 消息列表
     */
    private List<MaltListBean> maltList;
    /**
     * 广告图片列表
     */
    private List<AdvertImgListsBean> advertImgLists;
    /**
     * 年视频直播
     */
    private List<DoctorTaskLiveCurriculumVosBean> doctorTaskLiveCurriculumVos;
    /**
     * 医生任务数量列表
     */
    private List<NumberListBean> numberList;

    /**
     * 平台汇推荐直播
     */
    private List<PlatformLiveCurriculumVosBean> platformLiveCurriculumVos;

    /**
     * 图文问诊列表
     */
    private List<ServiceListBean> serviceList;

    /**
     * 我已经沟通过的订单id列表
     */
    private List<String> myHaveAdvisoryOrderCodeList;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean. It is null until setMyHaveAdvisoryOrderCodeList runs. A List keeps duplicates, so the
     * same code may appear more than once.
     */
    public List<String> getMyHaveAdvisoryOrderCodeList() {
        return myHaveAdvisoryOrderCodeList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * the getter. Passing null puts the field back to null.
     */
    public void setMyHaveAdvisoryOrderCodeList(List<String> myHaveAdvisoryOrderCodeList) {
        this.myHaveAdvisoryOrderCodeList = myHaveAdvisoryOrderCodeList;
    }

    /**
     * Uses the same element type as getMyCusCommunityList but a separate field. The two lists are
     * filled independently, and nothing here stops one community entry from appearing in both.
     */
    public List<MyMedCommunityListEntity> getMyMedCommunityList() {
        return myMedCommunityList;
    }

    /**
     * Stores the given reference, null included, with no copy and no check.
     */
    public void setMyMedCommunityList(List<MyMedCommunityListEntity> myMedCommunityList) {
        this.myMedCommunityList = myMedCommunityList;
    }

    /**
     * Each element carries a done count and a total count. The list comes back by reference, or
     * null if it was never set.
     */
    public List<MyTaskVoListEntity> getMyTaskVoList() {
        return myTaskVoList;
    }

    public void setMyTaskVoList(List<MyTaskVoListEntity> myTaskVoList) {
        this.myTaskVoList = myTaskVoList;
    }

    public List<MyMedCommunityListEntity> getMyCusCommunityList() {
        return myCusCommunityList;
    }

    /**
     * Independent of setMyMedCommunityList; setting one list leaves the other unchanged.
     */
    public void setMyCusCommunityList(List<MyMedCommunityListEntity> myCusCommunityList) {
        this.myCusCommunityList = myCusCommunityList;
    }

    /**
     * Returns the raw string. The setter checks no format, so an empty or malformed value reaches
     * callers unchanged.
     */
    public String getMaltNum() {
        return maltNum;
    }

    public void setMaltNum(String maltNum) {
        this.maltNum = maltNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDoctorPositionName() {
        return doctorPositionName;
    }

    public void setDoctorPositionName(String doctorPositionName) {
        this.doctorPositionName = doctorPositionName;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
    }

    public String getDeptSubNames() {
        return deptSubNames;
    }

    public void setDeptSubNames(String deptSubNames) {
        this.deptSubNames = deptSubNames;
    }

    /**
     * The id is a String, so comparisons must use equals rather than ==, which only matches the
     * same object.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Plain int with no bounds. setUnreadMessage accepts negatives and any other int, and an unset
     * bean reports 0.
     */
    public int getUnreadMessage() {
        return unreadMessage;
    }

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public String getUserHeadSculpture() {
        return userHeadSculpture;
    }

    public void setUserHeadSculpture(String userHeadSculpture) {
        this.userHeadSculpture = userHeadSculpture;
    }

    public String getDoctorQrcode() {
        return doctorQrcode;
    }

    public void setDoctorQrcode(String doctorQrcode) {
        this.doctorQrcode = doctorQrcode;
    }

    /**
     * Under JavaBeans naming, isOpenService and setOpenService form a property called openService,
     * while the backing field is named isOpenService. A mapper that works by property name and one
     * that works by field name therefore see different keys for the same value.
     */
    public boolean isOpenService() {
        return isOpenService;
    }

    /**
     * Writes the field the getter reads. The value is false until this is called.
     */
    public void setOpenService(boolean isOpenService) {
        this.isOpenService = isOpenService;
    }

    /**
     * Has the same naming split as isOpenService: the property is showAdvisoryButton and the field
     * is isShowAdvisoryButton. The value is false until set.
     */
    public boolean isShowAdvisoryButton() {
        return isShowAdvisoryButton;
    }

    public void setShowAdvisoryButton(boolean isShowAdvisoryButton) {
        this.isShowAdvisoryButton = isShowAdvisoryButton;
    }

    /**
     * Only a counter. The bean does not compute it from doctorTaskLiveCurriculumVos or any other
     * list, so it can differ from that list's size.
     */
    public int getWaitingLiveNum() {
        return waitingLiveNum;
    }

    public void setWaitingLiveNum(int waitingLiveNum) {
        this.waitingLiveNum = waitingLiveNum;
    }

    /**
     * Stored independently of myTaskVoList. Nothing here adds up the tasks' counts to produce this
     * number.
     */
    public int getWaitingTaskNum() {
        return waitingTaskNum;
    }

    public void setWaitingTaskNum(int waitingTaskNum) {
        this.waitingTaskNum = waitingTaskNum;
    }

    /**
     * The element type comes from another package. This class only holds the reference and returns
     * it unchanged.
     */
    public List<MaltListBean> getMaltList() {
        return maltList;
    }

    public void setMaltList(List<MaltListBean> maltList) {
        this.maltList = maltList;
    }

    /**
     * Returns the stored ad list by reference. It is null until setAdvertImgLists is called.
     */
    public List<AdvertImgListsBean> getAdvertImgLists() {
        return advertImgLists;
    }

    public void setAdvertImgLists(List<AdvertImgListsBean> advertImgLists) {
        this.advertImgLists = advertImgLists;
    }

    /**
     * Returns the stored list as is. Each element is a DoctorTaskLiveCurriculumVosBean with String
     * status fields.
     */
    public List<DoctorTaskLiveCurriculumVosBean> getDoctorTaskLiveCurriculumVos() {
        return doctorTaskLiveCurriculumVos;
    }

    public void setDoctorTaskLiveCurriculumVos(List<DoctorTaskLiveCurriculumVosBean> doctorTaskLiveCurriculumVos) {
        this.doctorTaskLiveCurriculumVos = doctorTaskLiveCurriculumVos;
    }

    /**
     * Each entry pairs a name with a value kept as a String; see NumberListBean for parsing.
     */
    public List<NumberListBean> getNumberList() {
        return numberList;
    }

    public void setNumberList(List<NumberListBean> numberList) {
        this.numberList = numberList;
    }
    /**
     * Its elements are PlatformLiveCurriculumVosBean, which shares no supertype with
     * DoctorTaskLiveCurriculumVosBean, so the two lists cannot be merged into one typed list.
     */
    public List<PlatformLiveCurriculumVosBean> getPlatformLiveCurriculumVos() {
        return platformLiveCurriculumVos;
    }

    public void setPlatformLiveCurriculumVos(List<PlatformLiveCurriculumVosBean> platformLiveCurriculumVos) {
        this.platformLiveCurriculumVos = platformLiveCurriculumVos;
    }
    /**
     * Returns the consultation services by reference, or null if setServiceList was never called.
     */
    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Static nested class, so it can be created without a WorkStudioBean instance, for example new
     * WorkStudioBean.AdvertImgListsBean(). All four fields are Strings passed through unchanged.
     */
    public static class AdvertImgListsBean {
        /**
         * 跳转url
         */
        private String advUrl;
        /**
         * 广告id
         */
        private String advId;
        /**
         * 广告名称
         */
        private String advName;
        /**
         * 广告封面
         */
        private String advCover;

        /**
         * Returns the link as stored. Nothing here checks that it is non-empty or a well-formed
         * URL.
         */
        public String getAdvUrl() {
            return advUrl;
        }

        public void setAdvUrl(String advUrl) {
            this.advUrl = advUrl;
        }

        public String getAdvId() {
            return advId;
        }

        public void setAdvId(String advId) {
            this.advId = advId;
        }

        public String getAdvName() {
            return advName;
        }

        public void setAdvName(String advName) {
            this.advName = advName;
        }

        public String getAdvCover() {
            return advCover;
        }

        public void setAdvCover(String advCover) {
            this.advCover = advCover;
        }
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing WorkStudioBean and must be
     * created as outer.new MyMedCommunityListEntity(). The other nested types here are static. It
     * is the only type in this file declared Serializable.
     */
    public class MyMedCommunityListEntity implements Serializable {
        /**
         * 是否展开病例分享
         */
        private boolean isShowCommittee;
        /**
         * 医联介绍
         */
        private String communityIntroduce;
        /**
         * communityId : 20ff80887ec2040b017f1f334644025b
         * medCommunityType : 2
         * memberCount : 1
         * courseTime : null
         * receptionCount : 0
         * joinState : 1
         * communityState : 2
         * carCount : 6
         */
        private String communityId;
        /**
         * Kept as a String even though its sample value is a small number. Comparisons must use
         * string equality or parse the value first.
         */
        private String medCommunityType;
        private String communityName;
        /**
         * memberCount, receptionCount and carCount are independent ints. None is derived from a
         * list size, so carCount need not match the length of any list.
         */
        private int memberCount;
        private String courseTime;
        private int receptionCount;
        /**
         * joinState and communityState are raw int codes. This class defines no constants for them
         * and stores any int it is given.
         */
        private int joinState;
        private int communityState;
        /**
         * The publish time is kept as text with no parsing, so its format is whatever the setter
         * received.
         */
        private String carPublishTime;
        private int carCount;
        /**
         * 医联logo
         */
        private String communityLogo;
        /**
         * medToolBox
         */
        private List<MedToolBox> medToolBox;
        /**
         * chlidHxCodeList : ["20ff80887ec2040b017f1fb6782e05a4"]
         */
        private List<String> chlidHxCodeList;
        /**
         * clusterHxCodeList : ["20ff80887ec2040b017f1fb6782e05a4"]
         */
        private List<String> clusterHxCodeList;
        /**
         * doctorUnionTabTreeVoList
         */
        private List<DoctorUnionTabTreeVoListEntity> doctorUnionTabTreeVoList;
        /**
         * chatInfoList
         */
        private List<ChatInfoListBean> chatInfoList;
        /**
         * communityOrigin : 6
         */
        private int communityOrigin;

        /**
         * Returns the chat list by reference. It is null until setChatInfoList is called.
         */
        public List<ChatInfoListBean> getChatInfoList() {
            return chatInfoList;
        }

        public void setChatInfoList(List<ChatInfoListBean> chatInfoList) {
            this.chatInfoList = chatInfoList;
        }

        public List<DoctorUnionTabTreeVoListEntity> getDoctorUnionTabTreeVoList() {
            return doctorUnionTabTreeVoList;
        }

        public void setDoctorUnionTabTreeVoList(List<DoctorUnionTabTreeVoListEntity> doctorUnionTabTreeVoList) {
            this.doctorUnionTabTreeVoList = doctorUnionTabTreeVoList;
        }

        /**
         * isShowCommittee with setShowCommittee, and isIsShowCommittee with setIsShowCommittee,
         * both read and write the same field, so a value set through either pair is seen through
         * both. Under JavaBeans naming they expose two properties, showCommittee and
         * isShowCommittee.
         */
        public boolean isShowCommittee() {
            return isShowCommittee;
        }

        /**
         * Assigns without this. because the parameter name differs from the field name.
         */
        public void setShowCommittee(boolean showCommittee) {
            isShowCommittee = showCommittee;
        }

        public String getCommunityIntroduce() {
            return communityIntroduce;
        }

        public void setCommunityIntroduce(String communityIntroduce) {
            this.communityIntroduce = communityIntroduce;
        }

        /**
         * No range check: any int is stored, and an unset entity reports 0.
         */
        public void setJoinState(int joinState) {
            this.joinState = joinState;
        }

        public void setCarPublishTime(String carPublishTime) {
            this.carPublishTime = carPublishTime;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setMedCommunityType(String medCommunityType) {
            this.medCommunityType = medCommunityType;
        }

        public void setCommunityState(int communityState) {
            this.communityState = communityState;
        }

        public void setReceptionCount(int receptionCount) {
            this.receptionCount = receptionCount;
        }

        public void setClusterHxCodeList(List<String> clusterHxCodeList) {
            this.clusterHxCodeList = clusterHxCodeList;
        }

        public void setCommunityOrigin(int communityOrigin) {
            this.communityOrigin = communityOrigin;
        }

        /**
         * Returns the stored list of child codes. Duplicates are kept, and the result may be null.
         */
        public List<String> getChlidHxCodeList() {
            return chlidHxCodeList;
        }

        public void setChlidHxCodeList(List<String> chlidHxCodeList) {
            this.chlidHxCodeList = chlidHxCodeList;
        }

        public void setCommunityLogo(String communityLogo) {
            this.communityLogo = communityLogo;
        }

        public void setMedToolBox(List<MedToolBox> medToolBox) {
            this.medToolBox = medToolBox;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public int getJoinState() {
            return joinState;
        }

        public String getCarPublishTime() {
            return carPublishTime;
        }

        public int getCarCount() {
            return carCount;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public String getMedCommunityType() {
            return medCommunityType;
        }

        public int getCommunityState() {
            return communityState;
        }

        public int getReceptionCount() {
            return receptionCount;
        }

        /**
         * A second getter for the same field that isShowCommittee reads.
         */
        public boolean isIsShowCommittee() {
            return isShowCommittee;
        }

        /**
         * Has the same effect as setShowCommittee.
         */
        public void setIsShowCommittee(boolean showCommittee) {
            isShowCommittee = showCommittee;
        }

        /**
         * Stored separately from chlidHxCodeList. The two lists may share entries, and nothing
         * here merges or deduplicates them.
         */
        public List<String> getClusterHxCodeList() {
            return clusterHxCodeList;
        }

        public int getCommunityOrigin() {
            return communityOrigin;
        }

        public String getCommunityLogo() {
            return communityLogo;
        }

        public List<MedToolBox> getMedToolBox() {
            return medToolBox;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getCourseTime() {
            return courseTime;
        }
    }

    /**
     * Static nested class with one entry per task kind. Each entry holds a numeric type, a display
     * name, a done count and a total.
     */
    public static class MyTaskVoListEntity {
        /**
         * taskType : 2
         * fnishCount : 1
         * taskTypeName : 随访任务
         * totalCount : 5
         */
        private int taskType;
        /**
         * fnishCount and totalCount are stored as given, and nothing enforces fnishCount <=
         * totalCount. With the sample values 1 and 5, a caller computing 1/5 with ints gets 0
         * unless it converts to a floating type first.
         */
        private int fnishCount;
        /**
         * The display name is kept alongside the numeric taskType, and the two are not checked
         * against each other.
         */
        private String taskTypeName;
        private int totalCount;


        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setFnishCount(int fnishCount) {
            this.fnishCount = fnishCount;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getFnishCount() {
            return fnishCount;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * 年直播信息实体类
     */
    public static class DoctorTaskLiveCurriculumVosBean {

        /**
         * watchStatus : 0
         * channelId : 93434461432463360
         * pay : 0
         */

        private String watchStatus;
        /**
         * channelId is a String. The sample has 17 digits, more than an int can hold, so parse it
         * with Long if a number is needed.
         */
        private String channelId;
        /**
         * pay and watchStatus are String codes, so a test for the sample pay value must compare
         * against the string "0", not the int 0.
         */
        private String pay;
        /**
         * 医生名字
         */
        private String sponsorName;
        /**
         * 医生医院
         */
        private String doctorHospital;
        /**
         * 医生职位
         */
        private String  doctorPosition;
        /**
         * 医生id
         */
        private String sponsorId;
        /**
         * 发起者类型 1-个人 2-全科 3-医联 4-病种 5-医院
         */
        private int sponsorType;

        public String getWatchStatus() {
            return watchStatus;
        }

        public void setWatchStatus(String watchStatus) {
            this.watchStatus = watchStatus;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public String getDoctorHospital() {
            return doctorHospital;
        }

        public void setDoctorHospital(String doctorHospital) {
            this.doctorHospital = doctorHospital;
        }

        public String getDoctorPosition() {
            return doctorPosition;
        }

        public void setDoctorPosition(String doctorPosition) {
            this.doctorPosition = doctorPosition;
        }

        public String getSponsorId() {
            return sponsorId;
        }

        public void setSponsorId(String sponsorId) {
            this.sponsorId = sponsorId;
        }

        /**
         * Returns the raw sponsorType. The codes 1 to 5 are listed on the field, but any other int
         * passed to setSponsorType comes back unchanged.
         */
        public int getSponsorType() {
            return sponsorType;
        }

        public void setSponsorType(int sponsorType) {
            this.sponsorType = sponsorType;
        }
    }

    /**
     * Static nested name/value pair. The value is a String, so the sample "10" needs
     * Integer.parseInt before arithmetic, and that call throws NumberFormatException on a null or
     * non-numeric value.
     */
    public static class NumberListBean {
        /**
         * value : 10
         * name : 全部课程
         */

        private String value;
        /**
         * The label is text shown next to value; the two are set separately and not linked.
         */
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 推荐直播信息实体类
     */
    public static class PlatformLiveCurriculumVosBean {

        /**
         * watchStatus : 0
         * channelId : 93434461432463360
         * pay : 0
         */

        private String watchStatus;
        /**
         * These hold the same String-typed watchStatus, channelId and pay values as
         * DoctorTaskLiveCurriculumVosBean, but the classes share no supertype. Code that handles
         * both must treat them separately.
         */
        private String channelId;
        private String pay;
        /**
         * 医生职位
         */
        private String doctorPosition;

        /**
         * 直播名字
         */
        private String channelName;

        /**
         * 直播封面
         */
        private String coverImg;

        /**
         * 预约人数
         */
        private int reservationNum;

        /**
         * 发起者名字
         */
        private String sponsorName;
        /**
         * 发起者医院
         */
        private String doctorHospital;
        /**
         * 发起者id
         */
        private String sponsorId;
        /**
         * 发起者类型 1-个人 2-全科 3-医联 4-病种 5-医院
         */
        private int sponsorType;

        public String getWatchStatus() {
            return watchStatus;
        }

        public void setWatchStatus(String watchStatus) {
            this.watchStatus = watchStatus;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getDoctorPosition() {
            return doctorPosition;
        }

        public void setDoctorPosition(String doctorPosition) {
            this.doctorPosition = doctorPosition;
        }
        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * Any int is stored, including negatives. An unset bean reports 0.
         */
        public int getReservationNum() {
            return reservationNum;
        }

        public void setReservationNum(int reservationNum) {
            this.reservationNum = reservationNum;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public String getDoctorHospital() {
            return doctorHospital;
        }

        public void setDoctorHospital(String doctorHospital) {
            this.doctorHospital = doctorHospital;
        }

        public String getSponsorId() {
            return sponsorId;
        }

        public void setSponsorId(String sponsorId) {
            this.sponsorId = sponsorId;
        }

        /**
         * Like the other live-course class, this returns whatever int was set, even one outside
         * the listed codes.
         */
        public int getSponsorType() {
            return sponsorType;
        }

        public void setSponsorType(int sponsorType) {
            this.sponsorType = sponsorType;
        }
    }
    /**
     * 图文信息实体类
     */
    public static class ServiceListBean {

        /**
         * 病患总数
         */
        private int totalNumber;
        /**
         * 服务期
         */
        private String servicePeriod;
        /**
         * 当前服务数
         */
        private int inServiceNumber;
        /**
         * 服务类型
         */
        private int serviceType;
        /**
         * 服务状态
         */
        private int serviceState;
        /**
         * 服务状态名
         */
        private String serviceStateName;
        /**
         * 服务id
         */
        private String serviceId;
        /**
         * 服务名字
         */
        private String serviceName;
        /**
         * 服务类目
         */
        private String serviceCategory;
        /**
         * 总病患数
         */
        private int caseNumber;
        /**
         * 咨询费用
         */
        private String gsrPrice;

        /**
         * The price is kept as a String, so no rounding or arithmetic happens here. Parsing it
         * with BigDecimal keeps its decimal places exact, where double can introduce binary
         * rounding error.
         */
        public String getGsrPrice() {
            return gsrPrice;
        }

        public void setGsrPrice(String gsrPrice) {
            this.gsrPrice = gsrPrice;
        }

        public String getServiceCategory() {
            return serviceCategory;
        }

        public void setServiceCategory(String serviceCategory) {
            this.serviceCategory = serviceCategory;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        /**
         * serviceState is an int code and serviceStateName is a separate String. Setting one does
         * not update the other, so they can disagree.
         */
        public int getServiceState() {
            return serviceState;
        }

        public void setServiceState(int serviceState) {
            this.serviceState = serviceState;
        }

        public String getServiceStateName() {
            return serviceStateName;
        }

        public void setServiceStateName(String serviceStateName) {
            this.serviceStateName = serviceStateName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * inServiceNumber, totalNumber and caseNumber are independent ints, and no relation
         * between them is enforced.
         */
        public int getInServiceNumber() {
            return inServiceNumber;
        }

        public void setInServiceNumber(int inServiceNumber) {
            this.inServiceNumber = inServiceNumber;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public int getCaseNumber() {
            return caseNumber;
        }

        public void setCaseNumber(int caseNumber) {
            this.caseNumber = caseNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        /**
         * The service period is raw text with no parsing, so its format is whatever
         * setServicePeriod received.
         */
        public String getServicePeriod() {
            return servicePeriod;
        }

        public void setServicePeriod(String servicePeriod) {
            this.servicePeriod = servicePeriod;
        }
    }
}
