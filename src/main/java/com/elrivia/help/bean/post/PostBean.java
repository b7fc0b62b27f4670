/*
 * Models one post in a feed: its content, publish and display states, author details, counters, an
 * attached record, and lists of comments, images and topics. Most states and counters are Strings,
 * so callers parse or compare them as text and must handle null. The exceptions are carPersonType,
 * an int, and two boolean flags that default to false. Nested records and lists are stored and
 * returned by reference with no copying.
 */
package com.elrivia.help.bean.post;

import java.util.List;

public class PostBean {

    /**
     * These state values are Strings whose allowed values are not defined in this class, and each
     * stays null until set.
     */
    private String addedState;
    private String bestState;
    private String carActionDesc;
    private String carCategory;
    private String carContent;
    /**
     * A content type code kept as a String. Nothing in this class ties it to which of carContent,
     * carUrl or imgs is filled.
     */
    private String carContentType;
    private String carId;
    private String carPersonId;
    /**
     * The only int field in this class, so it reads 0 when never set and cannot signal a missing
     * value.
     */
    private int carPersonType;
    /**
     * A publish time held as text; no parsing or ordering happens here.
     */
    private String carPublishTime;
    private String carShowState;
    private String carSubtitle;
    private String carTaskResultDesc;
    private String carTitle;
    private String carType;
    private String carUrl;
    /**
     * Held as a String. A caller that changes the count locally must parse it, add to it and write
     * it back as text, treating null as missing. The same applies to praises.
     */
    private String commentNum;
    /**
     * Kept as text, so any arithmetic on the week value requires the caller to parse it first.
     */
    private String custPregWeek;
    private String department;
    private String doctorTitle;
    private String headImg;
    private String hospital;
    private String indexMake;
    /**
     * Both flags are primitive booleans, so they read false whenever the source omitted them.
     */
    private boolean isCurrentDoctor;
    /**
     * Despite its is prefix, this field is a String, not a boolean, so checks against it are
     * string comparisons.
     */
    private String isHaveVideo;
    private boolean isPraise;
    private String nickName;
    private String originCategory;
    private String praises;
    /**
     * The attached record, which is null when none was set. RecordsBean holds the readings and
     * diet details.
     */
    private RecordsBean records;
    private String taskName;
    private String taskType;
    /**
     * Each of these three lists is null, not empty, when never set, so iterating one without a
     * null check throws NullPointerException.
     */
    private List<BottomCommentsBean> bottomComments;
    private List<ImgsBean> imgs;
    private List<TopicsBean> topics;

    public String getAddedState() {
        return addedState;
    }

    public void setAddedState(String addedState) {
        this.addedState = addedState;
    }

    public String getBestState() {
        return bestState;
    }

    public void setBestState(String bestState) {
        this.bestState = bestState;
    }

    public String getCarActionDesc() {
        return carActionDesc;
    }

    public void setCarActionDesc(String carActionDesc) {
        this.carActionDesc = carActionDesc;
    }

    public String getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getCarContentType() {
        return carContentType;
    }

    public void setCarContentType(String carContentType) {
        this.carContentType = carContentType;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarPersonId() {
        return carPersonId;
    }

    public void setCarPersonId(String carPersonId) {
        this.carPersonId = carPersonId;
    }

    public int getCarPersonType() {
        return carPersonType;
    }

    public void setCarPersonType(int carPersonType) {
        this.carPersonType = carPersonType;
    }

    public String getCarPublishTime() {
        return carPublishTime;
    }

    public void setCarPublishTime(String carPublishTime) {
        this.carPublishTime = carPublishTime;
    }

    public String getCarShowState() {
        return carShowState;
    }

    public void setCarShowState(String carShowState) {
        this.carShowState = carShowState;
    }

    public String getCarTaskResultDesc() {
        return carTaskResultDesc;
    }

    public void setCarTaskResultDesc(String carTaskResultDesc) {
        this.carTaskResultDesc = carTaskResultDesc;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCustPregWeek() {
        return custPregWeek;
    }

    public void setCustPregWeek(String custPregWeek) {
        this.custPregWeek = custPregWeek;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getIndexMake() {
        return indexMake;
    }

    public void setIndexMake(String indexMake) {
        this.indexMake = indexMake;
    }

    /**
     * The isIs naming lets bean introspection pair this getter with setIsCurrentDoctor as a single
     * property named isCurrentDoctor, matching the field.
     */
    public boolean isIsCurrentDoctor() {
        return isCurrentDoctor;
    }

    public void setIsCurrentDoctor(boolean isCurrentDoctor) {
        this.isCurrentDoctor = isCurrentDoctor;
    }

    public String getIsHaveVideo() {
        return isHaveVideo;
    }

    public void setIsHaveVideo(String isHaveVideo) {
        this.isHaveVideo = isHaveVideo;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOriginCategory() {
        return originCategory;
    }

    public void setOriginCategory(String originCategory) {
        this.originCategory = originCategory;
    }

    public String getPraises() {
        return praises;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    /**
     * Returns the stored RecordsBean itself, so edits made to it change this post's record.
     */
    public RecordsBean getRecords() {
        return records;
    }

    public void setRecords(RecordsBean records) {
        this.records = records;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns the list held by this bean, not a copy, so adding to it changes what later calls to
     * getBottomComments return.
     */
    public List<BottomCommentsBean> getBottomComments() {
        return bottomComments;
    }

    public void setBottomComments(List<BottomCommentsBean> bottomComments) {
        this.bottomComments = bottomComments;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public String getCarSubtitle() {
        return carSubtitle;
    }

    public void setCarSubtitle(String carSubtitle) {
        this.carSubtitle = carSubtitle;
    }
}
