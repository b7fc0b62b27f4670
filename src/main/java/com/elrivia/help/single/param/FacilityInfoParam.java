/*
 * A plain holder of twelve String fields, each with a getter and a setter. The caller fills it in
 * before it is serialized. No field is checked or given a default, so any field that is never set
 * stays null.
 */
package com.elrivia.help.single.param;

/**
 * Device and app facts sent, Base64 JSON and signed, in the facilityInfo headers.
 */
public class FacilityInfoParam {
    /**
     * Every field is a String, so numeric facts such as the version or the timestamp travel as
     * text, in whatever form the caller sets.
     */
    private String appId;
    private String appChannel;
    private String appVersion;
    private String mobileProduce;
    private String mobileModelNumber;
    private String mobileSystemType;
    private String mobileSystemVersion;
    private String mobileMarkType;
    private String mobileMark;
    private String mobileIsPrison;
    /**
     * timestamp and salt are stored like the other fields; nothing in this class generates them,
     * so the caller must set fresh values.
     */
    private String timestamp;
    private String salt;

    public String getAppId() {
        return appId;
    }

    /**
     * Each setter stores the value exactly as given, with no trimming, length limit or validation.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMobileProduce() {
        return mobileProduce;
    }

    public void setMobileProduce(String mobileProduce) {
        this.mobileProduce = mobileProduce;
    }

    public String getMobileModelNumber() {
        return mobileModelNumber;
    }

    public void setMobileModelNumber(String mobileModelNumber) {
        this.mobileModelNumber = mobileModelNumber;
    }

    public String getMobileSystemType() {
        return mobileSystemType;
    }

    public void setMobileSystemType(String mobileSystemType) {
        this.mobileSystemType = mobileSystemType;
    }

    public String getMobileSystemVersion() {
        return mobileSystemVersion;
    }

    public void setMobileSystemVersion(String mobileSystemVersion) {
        this.mobileSystemVersion = mobileSystemVersion;
    }

    public String getMobileMarkType() {
        return mobileMarkType;
    }

    public void setMobileMarkType(String mobileMarkType) {
        this.mobileMarkType = mobileMarkType;
    }

    public String getMobileMark() {
        return mobileMark;
    }

    public void setMobileMark(String mobileMark) {
        this.mobileMark = mobileMark;
    }

    public String getMobileIsPrison() {
        return mobileIsPrison;
    }

    public void setMobileIsPrison(String mobileIsPrison) {
        this.mobileIsPrison = mobileIsPrison;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
