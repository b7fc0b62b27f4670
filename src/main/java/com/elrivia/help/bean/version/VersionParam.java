/*
 * Groups the channel, package, platform type and current version of a client as four Strings that
 * start null, with no parsing or checks.
 */
package com.elrivia.help.bean.version;

/**
 * version参数
 */
public class VersionParam {
    //应用渠道
    private String versionChannel;
    //包名
    private String versionPackage;
    //请求渠道，1为安卓，2为苹果
    private String versionType;
    //版本编号
    private String currentVersion;

    public String getVersionChannel() {
        return versionChannel;
    }

    public void setVersionChannel(String versionChannel) {
        this.versionChannel = versionChannel;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    /**
     * The platform type is a String here, while VersionEnvironmentRequest holds it as an Integer.
     * Copying between them needs a conversion, for example "1" to 1, and that conversion fails on
     * null or non-numeric text.
     */
    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    /**
     * Kept as text, so comparing versions by string order puts "10" before "9".
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
