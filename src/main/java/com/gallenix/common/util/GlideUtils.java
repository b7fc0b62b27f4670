package com.gallenix.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.elrivia.help.util.GlideUtil;

/**
 * The gallenix module's name for GlideUtil (same request options); loadPicture is GlideUtil.load.
 */
public class GlideUtils extends GlideUtil {

    public static void loadPicture(Context context, int errorId, String url, ImageView img) {
        load(context, errorId, url, img);
    }

    public static void loadPicture(Context context, int errorId, int resId, ImageView img) {
        load(context, errorId, resId, img);
    }
}
