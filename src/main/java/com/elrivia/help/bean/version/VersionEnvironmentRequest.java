/*
 * Request body for asking which runtime environment a client build should use. It identifies the
 * build by channel, package, version number and platform type.
 */
package com.elrivia.help.bean.version;

public class VersionEnvironmentRequest {
    // 安卓类型
    public static final int TYPE_ANDROID = 1;
    // 苹果类型
    public static final int TYPE_APPLE = 2;

    // 应用渠道
    private String versionChannel;
    // 请求版本号
    private Integer versionNo;
    // 包名
    private String versionPackage;
    // 请求渠道，1为安卓，2为苹果
    private Integer versionType;

    /**
     * Channel and package are free text; no check ties them to a known list.
     */
    public String getVersionChannel() {
        return versionChannel;
    }

    public void setVersionChannel(String versionChannel) {
        this.versionChannel = versionChannel;
    }

    /**
     * An Integer rather than an int, so an unset version stays null instead of 0.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    public Integer getVersionType() {
        return versionType;
    }

    /**
     * Accepts any Integer, including null; TYPE_ANDROID and TYPE_APPLE are not enforced by this
     * setter.
     */
    public void setVersionType(Integer versionType) {
        this.versionType = versionType;
    }
}
