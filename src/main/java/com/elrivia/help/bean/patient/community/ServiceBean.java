/*
 * Models one entry of a mixed list in which a single object carries the fields of one of several
 * kinds of content: a service order, a live course, a platform course, a community group, a goods
 * item, a paid consultation, an advert or an assessment. getItemType infers the kind from which
 * marker field is non-empty, checked in a fixed priority order, and a multi-item list adapter can
 * read it through MultiItemEntity to pick a layout. getItemId walks the same order, while
 * getItemThumb, getItemTitle, getItemUrl and getItemPrice each call getItemType and pick the field
 * that belongs to that kind. Which marker fields are set therefore decides every shared getter's
 * result.
 */
package com.elrivia.help.bean.patient.community;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Fields stay null until set, so the getItem helpers can return null when the chosen kind's field
 * was never filled, and an empty string only when the kind has no case at all.
 */
public class ServiceBean extends BaseService implements MultiItemEntity {

    /**
     * Return values of getItemType; 0 means no marker field was set. Each kind is marked by a
     * non-empty id field, except TYPE_CONSULTATION, which is marked by advisoryType.
     */
    public static final int TYPE_UNKNOWN = 0;   //未知
    public static final int TYPE_SERVICE = 1;   //服务
    public static final int TYPE_CLASS_LIVE = 2;    //课程-直播
    public static final int TYPE_CLASS_PLATFORM = 3;    //课程-课程
    public static final int TYPE_GROUP = 4;    //入群
    public static final int TYPE_GOOD = 5;    //好物
    public static final int TYPE_CONSULTATION = 6;  //咨询
    public static final int TYPE_ADVERTISEMENT = 7;  //广告
    public static final int TYPE_EVALUATION = 8;  //评估

    //服务订购封面
    private String serviceCover;
    //服务订购的主键Id
    private String serviceId;
    //服务订购的名称
    private String serviceName;
    //服务订购有效期
    private String servicePeriod;
    //服务订购的价格
    private String servicePrice;


    //直播课程渠道
    private String channelId;
    /**
     * channelName becomes the title of a live-course item in getItemTitle, and coverImg below
     * supplies its thumbnail.
     */
    private String channelName;
    private String coverImg;
    /**
     * 课程价格的免费标识
     */
    private String pay;

    /**
     * A non-empty liveRoomId marks a live-course item, checked right after serviceId, and is also
     * that item's id; getItemPrice returns pay for this kind.
     */
    private String liveRoomId;

    //课程-课程类型
    private String courseId;
    /**
     * Only courseCover, courseName and coursePrice feed the getItem helpers for a platform course;
     * chapter count, mark price, pay type and speaker names are reachable only through their own
     * getters here.
     */
    private String courseChapterNum;
    private String courseCover;
    private String courseMarkprice;
    private String courseName;
    private String coursePayType;
    private String coursePrice;
    private String courseSpeakerNames;

    //社群
    private String communityId;
    /**
     * communityName and communityLogo become the title and thumbnail of a group item; a group has
     * no price case, so getItemPrice returns an empty string for it.
     */
    private String communityName;
    private String communityLogo;

    //好物（商品）
    private String commodityId;
    /**
     * 商品渠道
     */
    private int commodityChannel;
    /**
     * commodityTitle, commodityPrice and commodityPicUrl give the title, price and thumbnail of a
     * goods item, and commodityUrl below is one of the two fields getItemUrl can return;
     * commodityThumb is not the one used for the thumbnail.
     */
    private String commodityTitle;
    private String commodityPrice;
    private String commodityPicUrl;
    /**
     * 商品大图
     */
    private String commodityThumb;
    /**
     * 商品链接
     */
    private String commodityUrl;
    /**
     * 商品口令
     */
    private String commodityPassword;
    /**
     * 原生商品链接
     */
    private String nativeUrl;
    /**
     * 渠道商品Id
     */
    private String channelCommodityId;

    /**
     * 评估测评8类型
     */
    private String assessId;
    /**
     * assessName, assessPrice and assessThumbnail supply the title, price and thumbnail of an
     * assessment item; assessSummary is not read by the helpers.
     */
    private String assessName;
    private String assessPrice;
    private String assessSummary;
    private String assessThumbnail;

    /**
     * 广告
     */
    private String toldAdvertId;
    /**
     * toldAdvertMessage serves as an advert item's title, toldAdvertCover as its thumbnail and
     * toldAdvertUrl as its link; adverts have no price case.
     */
    private String toldAdvertMessage;
    private String toldAdvertCover;
    private String toldAdvertUrl;

    private String uniqueId;


    /**
     * 商品是否被收藏
     */
    private boolean isCollect;
    /**
     * 收藏Id
     */
    private String collectId;

    /**
     * 评价数
     */
    private Integer commodityEvaluationNumber;

    /**
     * 商品热度
     */
    private Integer commodityFlameHeat;

    /**
     * 京东-是否是京东物流标识
     */
    private Integer isJdLogistics;

    /**
     * 京东-是否是自营标识
     */
    private Integer isJdSelfEmployed;

    /**
     * 付费咨询
     */
    private String advisoryName;
    /**
     * A non-empty advisoryType marks a consultation item; advisoryName and advisoryPrice give its
     * title and price, and getItemThumb has no case for it, so its thumbnail is an empty string.
     */
    private String advisoryPrice;
    private String advisoryType;
    private String advisoryId;

    public String getServiceCover() {
        return serviceCover;
    }

    public void setServiceCover(String serviceCover) {
        this.serviceCover = serviceCover;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getCourseChapterNum() {
        return courseChapterNum;
    }

    public void setCourseChapterNum(String courseChapterNum) {
        this.courseChapterNum = courseChapterNum;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseMarkprice() {
        return courseMarkprice;
    }

    public void setCourseMarkprice(String courseMarkprice) {
        this.courseMarkprice = courseMarkprice;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePayType() {
        return coursePayType;
    }

    public void setCoursePayType(String coursePayType) {
        this.coursePayType = coursePayType;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseSpeakerNames() {
        return courseSpeakerNames;
    }

    public void setCourseSpeakerNames(String courseSpeakerNames) {
        this.courseSpeakerNames = courseSpeakerNames;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityLogo() {
        return communityLogo;
    }

    public void setCommunityLogo(String communityLogo) {
        this.communityLogo = communityLogo;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * commodityChannel is a primitive int, so an item whose channel was never set reads 0 here.
     */
    public int getCommodityChannel() {
        return commodityChannel;
    }

    public void setCommodityChannel(int commodityChannel) {
        this.commodityChannel = commodityChannel;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public void setCommodityPicUrl(String commodityPicUrl) {
        this.commodityPicUrl = commodityPicUrl;
    }

    public String getCommodityThumb() {
        return commodityThumb;
    }

    public void setCommodityThumb(String commodityThumb) {
        this.commodityThumb = commodityThumb;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getCommodityPassword() {
        return commodityPassword;
    }

    public void setCommodityPassword(String commodityPassword) {
        this.commodityPassword = commodityPassword;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public String getChannelCommodityId() {
        return channelCommodityId;
    }

    public void setChannelCommodityId(String channelCommodityId) {
        this.channelCommodityId = channelCommodityId;
    }

    /**
     * isCollect is a primitive boolean, so an item for which setCollect was never called reads
     * false.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    /**
     * This and the next three Integer fields default to null, not 0; unboxing an unset value into
     * an int throws NullPointerException.
     */
    public Integer getCommodityEvaluationNumber() {
        return commodityEvaluationNumber;
    }

    public void setCommodityEvaluationNumber(Integer commodityEvaluationNumber) {
        this.commodityEvaluationNumber = commodityEvaluationNumber;
    }

    public Integer getCommodityFlameHeat() {
        return commodityFlameHeat;
    }

    public void setCommodityFlameHeat(Integer commodityFlameHeat) {
        this.commodityFlameHeat = commodityFlameHeat;
    }

    public Integer getIsJdLogistics() {
        return isJdLogistics;
    }

    public void setIsJdLogistics(Integer isJdLogistics) {
        this.isJdLogistics = isJdLogistics;
    }

    public Integer getIsJdSelfEmployed() {
        return isJdSelfEmployed;
    }

    public void setIsJdSelfEmployed(Integer isJdSelfEmployed) {
        this.isJdSelfEmployed = isJdSelfEmployed;
    }


    public String getAdvisoryName() {
        return advisoryName;
    }

    public void setAdvisoryName(String advisoryName) {
        this.advisoryName = advisoryName;
    }

    public String getAdvisoryPrice() {
        return advisoryPrice;
    }

    public void setAdvisoryPrice(String advisoryPrice) {
        this.advisoryPrice = advisoryPrice;
    }

    public String getAdvisoryType() {
        return advisoryType;
    }

    public void setAdvisoryType(String advisoryType) {
        this.advisoryType = advisoryType;
    }

    public String getAdvisoryId() {
        return advisoryId;
    }

    public void setAdvisoryId(String advisoryId) {
        this.advisoryId = advisoryId;
    }

    public String getToldAdvertCover() {
        return toldAdvertCover;
    }

    public void setToldAdvertCover(String toldAdvertCover) {
        this.toldAdvertCover = toldAdvertCover;
    }

    public String getToldAdvertId() {
        return toldAdvertId;
    }

    public void setToldAdvertId(String toldAdvertId) {
        this.toldAdvertId = toldAdvertId;
    }

    public String getToldAdvertMessage() {
        return toldAdvertMessage;
    }

    public void setToldAdvertMessage(String toldAdvertMessage) {
        this.toldAdvertMessage = toldAdvertMessage;
    }

    public String getToldAdvertUrl() {
        return toldAdvertUrl;
    }

    public void setToldAdvertUrl(String toldAdvertUrl) {
        this.toldAdvertUrl = toldAdvertUrl;
    }

    public String getAssessId() {
        return assessId;
    }

    public void setAssessId(String assessId) {
        this.assessId = assessId;
    }

    public String getAssessName() {
        return assessName;
    }

    public void setAssessName(String assessName) {
        this.assessName = assessName;
    }

    public String getAssessPrice() {
        return assessPrice;
    }

    public void setAssessPrice(String assessPrice) {
        this.assessPrice = assessPrice;
    }

    public String getAssessSummary() {
        return assessSummary;
    }

    public void setAssessSummary(String assessSummary) {
        this.assessSummary = assessSummary;
    }

    public String getAssessThumbnail() {
        return assessThumbnail;
    }

    public void setAssessThumbnail(String assessThumbnail) {
        this.assessThumbnail = assessThumbnail;
    }

    /**
     * Returns the first kind whose marker is non-empty, in the order service, live course,
     * platform course, group, goods, consultation, advert, assessment; TextUtils.isEmpty treats
     * null and the empty string alike. Example: serviceId empty, liveRoomId "r1" and courseId "c9"
     * gives TYPE_CLASS_LIVE (2), because the live check comes first; with no marker set the result
     * is TYPE_UNKNOWN (0).
     */
    @Override
    public int getItemType() {
        int type = TYPE_UNKNOWN;
        // Once an earlier marker matches, later ones are never checked, so reordering these
        // branches changes the type of any item that carries several ids.
        if (!TextUtils.isEmpty(serviceId)) {
            type = TYPE_SERVICE;
        } else if (!TextUtils.isEmpty(liveRoomId)) {
            type = TYPE_CLASS_LIVE;
        } else if (!TextUtils.isEmpty(courseId)) {
            type = TYPE_CLASS_PLATFORM;
        } else if (!TextUtils.isEmpty(communityId)) {
            type = TYPE_GROUP;
        } else if (!TextUtils.isEmpty(commodityId)) {
            type = TYPE_GOOD;
        } else if (!TextUtils.isEmpty(advisoryType)) {
            type = TYPE_CONSULTATION;
        } else if (!TextUtils.isEmpty(toldAdvertId)) {
            type = TYPE_ADVERTISEMENT;
        } else if (!TextUtils.isEmpty(assessId)) {
            type = TYPE_EVALUATION;
        }
        return type;
    }

    /**
     * Follows the same priority order as getItemType and returns the matching marker value, or an
     * empty string when none is set; keeping both chains in the same order is what makes the id
     * belong to the reported type. For a consultation the value returned is advisoryType.
     */
    public String getItemId() {
        String id = "";
        if (!TextUtils.isEmpty(serviceId)) {
            id = serviceId;
        } else if (!TextUtils.isEmpty(liveRoomId)) {
            id = liveRoomId;
        } else if (!TextUtils.isEmpty(courseId)) {
            id = courseId;
        } else if (!TextUtils.isEmpty(communityId)) {
            id = communityId;
        } else if (!TextUtils.isEmpty(commodityId)) {
            id = commodityId;
        } else if (!TextUtils.isEmpty(advisoryType)) {
            id = advisoryType;
        } else if (!TextUtils.isEmpty(toldAdvertId)) {
            id = toldAdvertId;
        } else if (!TextUtils.isEmpty(assessId)) {
            id = assessId;
        }
        return id;
    }

    /**
     * Picks the image by kind through getItemType; TYPE_CONSULTATION and TYPE_UNKNOWN match no
     * case and yield an empty string, while a matched kind whose image field is unset yields null,
     * so callers can get either.
     */
    public String getItemThumb() {
        String url = "";
        switch (getItemType()) {
            case TYPE_SERVICE:
                url = serviceCover;
                break;
            case TYPE_CLASS_LIVE:
                url = coverImg;
                break;
            case TYPE_CLASS_PLATFORM:
                url = courseCover;
                break;
            case TYPE_GROUP:
                url = communityLogo;
                break;
            case TYPE_GOOD:
                // Goods use commodityPicUrl here, although commodityThumb also holds an image.
                url = commodityPicUrl;
                break;
            case TYPE_ADVERTISEMENT:
                url = toldAdvertCover;
                break;
            case TYPE_EVALUATION:
                url = assessThumbnail;
                break;
        }
        return url;
    }

    /**
     * Every kind except TYPE_UNKNOWN has a case, so an empty result means no marker was set, and a
     * null result means the kind's title field was never filled. Live courses take channelName and
     * adverts take toldAdvertMessage as their title.
     */
    public String getItemTitle() {
        String title = "";
        switch (getItemType()) {
            case TYPE_SERVICE:
                title = serviceName;
                break;
            case TYPE_CLASS_LIVE:
                title = channelName;
                break;
            case TYPE_CLASS_PLATFORM:
                title = courseName;
                break;
            case TYPE_GROUP:
                title = communityName;
                break;
            case TYPE_GOOD:
                title = commodityTitle;
                break;
            case TYPE_CONSULTATION:
                title = advisoryName;
                break;
            case TYPE_ADVERTISEMENT:
                title = toldAdvertMessage;
                break;
            case TYPE_EVALUATION:
                title = assessName;
                break;
        }
        return title;
    }

    /**
     * Only goods and adverts carry a link; every other kind, including TYPE_UNKNOWN, yields an
     * empty string. Example: commodityId set and commodityUrl null gives TYPE_GOOD, so the result
     * is null rather than an empty string.
     */
    public String getItemUrl() {
        String url = "";
        switch (getItemType()) {
            case TYPE_GOOD:
                url = commodityUrl;
                break;
            case TYPE_ADVERTISEMENT:
                url = toldAdvertUrl;
                break;
        }
        return url;
    }

    /**
     * Returns the price field as stored, with no parsing or formatting; groups, adverts and
     * unknown items match no case and give an empty string. Live courses return pay in place of an
     * amount field, so callers must read the value according to the item's type.
     */
    public String getItemPrice() {
        String price = "";
        switch (getItemType()) {
            case TYPE_SERVICE:
                price = servicePrice;
                break;
            case TYPE_CLASS_LIVE:
                price = pay;
                break;
            case TYPE_CLASS_PLATFORM:
                price = coursePrice;
                break;
            case TYPE_GOOD:
                price = commodityPrice;
                break;
            case TYPE_CONSULTATION:
                price = advisoryPrice;
                break;
            case TYPE_EVALUATION:
                price = assessPrice;
                break;
        }
        return price;
    }
}
