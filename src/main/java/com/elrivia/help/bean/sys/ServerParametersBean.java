/*
 * Holds server parameters: the qiNiuUrl base address, which getQiNiImageURL uses to build full
 * image addresses, and a PolyvConfigParamEntity with appId, appSecret and userId.
 */
package com.elrivia.help.bean.sys;

public class ServerParametersBean {

    private String qiNiuUrl;
    private PolyvConfigParamEntity polyvConfigParam;

    public void setQiNiuUrl(String qiNiuUrl) {
        this.qiNiuUrl = qiNiuUrl;
    }

    public void setPolyvConfigParam(PolyvConfigParamEntity polyvConfigParam) {
        this.polyvConfigParam = polyvConfigParam;
    }

    public String getQiNiuUrl() {
        return qiNiuUrl;
    }

    /**
     * 获取图片的完整地址
     * @param image 图片信息
     * @return 图片的完整地址
     */
    public String getQiNiImageURL(String image) {
        // With no base set, the result is null whatever image is.
        if (getQiNiuUrl() == null){
            return null;
        }
        // Exactly one slash joins base and image when the base lacks a trailing one. Base "x" with
        // image "a.png" gives "x/a.png", and so does base "x/". A null image is appended as the
        // text "null".
        if (getQiNiuUrl().endsWith("/")) {
            return getQiNiuUrl() + image;
        }else {
            return getQiNiuUrl() +"/"+ image;
        }
    }

    public PolyvConfigParamEntity getPolyvConfigParam() {
        return polyvConfigParam;
    }

    /**
     * As a non-static inner class, an instance needs an enclosing ServerParametersBean, as in
     * outer.new PolyvConfigParamEntity().
     */
    public class PolyvConfigParamEntity {

        private String appId;
        private String appSecret;
        private String userId;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getUserId() {
            return userId;
        }
    }
}
