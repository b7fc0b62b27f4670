// Stand-in for Baidu OCR's access token; the stand-in's licence step never grants one. Not the
// vendor's code.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    private AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
