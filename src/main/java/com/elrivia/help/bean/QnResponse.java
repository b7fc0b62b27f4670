/*
 * Plain data holder for three token and URL pairs, with a getter and setter for each field and no
 * other logic.
 */
package com.elrivia.help.bean;

public class QnResponse {
    /**
     * The fields pair up by prefix: consultToken with consultUrl, privateToken with privateUrl,
     * and token with url. Any field the source leaves unset stays null.
     */
    private String consultToken;
    private String consultUrl;
    private String privateToken;
    private String privateUrl;
    private String token;
    private String url;

    public String getConsultToken() {
        return consultToken;
    }

    public void setConsultToken(String consultToken) {
        this.consultToken = consultToken;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public String getPrivateToken() {
        return privateToken;
    }

    public void setPrivateToken(String privateToken) {
        this.privateToken = privateToken;
    }

    public String getPrivateUrl() {
        return privateUrl;
    }

    public void setPrivateUrl(String privateUrl) {
        this.privateUrl = privateUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
