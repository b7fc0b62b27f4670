/*
 * Replaces PictureSelector's media kinds (com.luck.picture.lib.config.PictureMimeType). A stand-in
 * written for this project.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The kind of a MIME type: ofImage() (also for none), ofVideo() or 3 for audio. */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return ofVideo();
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return 3;
        }
        return ofImage();
    }
}
