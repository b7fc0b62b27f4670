/*
 * Holds the fields of one app version record through plain getters and setters, with no logic
 * linking them. The eight String fields start null. The five int fields start at 0 when nothing
 * sets them, so an unset number looks the same as a real 0. Callers comparing versionNo or
 * versionRequiredMinNo must keep that in mind.
 */
package com.elrivia.help.bean.version;

public class VersionBean {

    /**
     * The checksum text is only stored; nothing in this class computes or compares it against a
     * downloaded package.
     */
    private String packageMd5;
    private int versionApp;
    private String versionChannel;
    private String versionDesc;
    private int versionDownnum;
    private String versionId;
    private String versionName;
    /**
     * A numeric version kept apart from the text versionName, so ordering checks can use this int
     * while versionName is only shown.
     */
    private int versionNo;
    private String versionPackage;
    private String versionPath;
    /**
     * An int flag with no constants or checks here, so the setter accepts any value.
     */
    private int versionRequired;
    private int versionRequiredMinNo;
    /**
     * VersionEnvironmentRequest uses 1 for Android and 2 for Apple under the same name. No
     * constant binds this int to those values, and an unset field reads 0, which is neither.
     */
    private int versionType;

    public String getPackageMd5() {
        return packageMd5;
    }

    public void setPackageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }

    public int getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(int versionApp) {
        this.versionApp = versionApp;
    }

    public String getVersionChannel() {
        return versionChannel;
    }

    public void setVersionChannel(String versionChannel) {
        this.versionChannel = versionChannel;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public int getVersionDownnum() {
        return versionDownnum;
    }

    public void setVersionDownnum(int versionDownnum) {
        this.versionDownnum = versionDownnum;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public int getVersionRequired() {
        return versionRequired;
    }

    public void setVersionRequired(int versionRequired) {
        this.versionRequired = versionRequired;
    }

    public int getVersionRequiredMinNo() {
        return versionRequiredMinNo;
    }

    public void setVersionRequiredMinNo(int versionRequiredMinNo) {
        this.versionRequiredMinNo = versionRequiredMinNo;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

}
