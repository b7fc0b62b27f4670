// Stand-in for Umeng share's UMImage: a picture given by a drawable resource or an address. Not the
// vendor's code.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public UMImage(Context context, String imageUrl) {
        this.resourceId = 0;
        this.url = imageUrl;
    }

    @Override
    public String describe() {
        return resourceId != 0 ? "图片资源 #" + resourceId : super.describe();
    }
}
