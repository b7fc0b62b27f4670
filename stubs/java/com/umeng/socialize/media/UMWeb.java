// Stand-in for Umeng share's UMWeb: a web page to share (address, title, description, thumbnail).
// Not the vendor's code.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
