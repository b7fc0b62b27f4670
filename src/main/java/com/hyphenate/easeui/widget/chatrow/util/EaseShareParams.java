/*
 * Constant key names and share-type codes for community share data: posts, courses and links use
 * the codes "0", "1" and "2", with keys for title, content, thumbnail, URL, post id, prices and a
 * sticky flag.
 */
package com.hyphenate.easeui.widget.chatrow.util;

/**
 * 社区class的分享参数
 */
public class EaseShareParams {
    public static final String SHARE_TYPE_VALUE_POST = "0";
    public static final String SHARE_TYPE_VALUE_COURSE = "1";
    public static final String SHARE_TYPE_VALUE_LINK = "2";

    public static final String KEY_SHARE_TYPE = "cusType";
    public static final String KEY_SHARE_TITLE = "title";
    public static final String KEY_SHARE_CONTENT = "content";
    public static final String KEY_SHARE_IMAGE = "thumbnail";
    public static final String KEY_SHARE_URL = "url";
    public static final String KEY_SHARE_POSTID = "postID";
    public static final String KEY_SHARE_COURSE_PRICE = "price";
    public static final String KEY_SHARE_COURSE_ORIGINAL_PRICE = "markprice";
    public static final String KEY_SHARE_ISSTICKY = "isSticky";

    /**
     * Keys for join data, kept apart from the share keys above.
     */
    public static final String KEY_JOIN_NAME = "NAME";
    public static final String KEY_JOIN_TEXT = "TEXT";
    public static final String KEY_JION_COMMUNITYUD = "communityId";

}
