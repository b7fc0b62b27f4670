// Stand-in for the Polyv live SDK's channel config: the account the scenes play under; a scene won't
// launch before it is set. Not the vendor's code.
package com.easefun.polyv.livecommon.module.config;

import android.text.TextUtils;

public class PLVLiveChannelConfigFiller {
    private static String userId;
    private static String appId;
    private static String appSecret;

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }

    public static boolean hasAccount() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret);
    }
}
