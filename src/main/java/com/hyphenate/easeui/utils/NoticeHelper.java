package com.hyphenate.easeui.utils;

import android.content.Context;

/**
 * When the doctor last opened a community's events and its training, per doctor and community, so
 * newer items can be marked as new.
 */
public class NoticeHelper {

    public static void cacheEvetn(Context context, String userId, String communityId, long time) {
        SharePreferenceUtils.put(context, key("event", userId, communityId), time);
    }

    public static void cacheTrain(Context context, String userId, String communityId, long time) {
        SharePreferenceUtils.put(context, key("train", userId, communityId), time);
    }

    /** 0 when never opened. */
    public static long getCommunityEventTime(Context context, String userId, String communityId) {
        return (Long) SharePreferenceUtils.get(context, key("event", userId, communityId), 0L);
    }

    public static long getCommunityTrainTime(Context context, String userId, String communityId) {
        return (Long) SharePreferenceUtils.get(context, key("train", userId, communityId), 0L);
    }

    private static String key(String kind, String userId, String communityId) {
        return "notice_" + kind + "_" + userId + "_" + communityId;
    }
}
