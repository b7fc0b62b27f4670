/*
 * Stand-in for com.leon.channel:helper (the APK channel reader), written for this project: that
 * artifact is not served here.
 */
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /**
     * The real reader takes the channel from the signing block of the installed, signed APK. There is
     * no signed package here, so, as on a device without a channel block, there is none: null.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
