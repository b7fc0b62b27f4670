package com.elrivia.help.util;

import android.content.Context;
import android.widget.ImageView;

import com.elrivia.help.R;

/**
 * Picks a default avatar from the role and the gender flag, and passes it to GlideUtil with the
 * caller's resource id or url.
 */
public class HeadUtil {

    /**
     * 加载患者头像
     *
     * @param context 上下文
     * @param isMale  是否为男头像
     * @param resId   本地资源id
     * @param iv      头像控件
     */
    public static void loadPatient(Context context, boolean isMale, int resId, ImageView iv) {
        // For patients the unsuffixed icon is the non-male one. For doctors and managers the
        // unsuffixed icon is the male one. Keep this in mind when swapping assets.
        GlideUtil.load(context, (isMale ? R.mipmap.ic_patient_head_man : R.mipmap.ic_patient_head), resId, iv);
    }

    /**
     * 加载患者头像
     *
     * @param context 上下文
     * @param isMale  是否为男头像
     * @param url     资源url地址
     * @param iv      头像控件
     */
    public static void loadPatient(Context context, boolean isMale, String url, ImageView iv) {
        GlideUtil.load(context, (isMale ? R.mipmap.ic_patient_head_man : R.mipmap.ic_patient_head), url, iv);
    }

    /**
     * 加载医生头像
     *
     * @param context 上下文
     * @param isMale  是否为男头像
     * @param resId   本地资源id
     * @param iv      头像控件
     */
    public static void loadDoctor(Context context, boolean isMale, int resId, ImageView iv) {
        // Same pattern as loadPatient. isMale false selects the female doctor icon, and the int
        // and String overloads differ only in the source passed on.
        GlideUtil.load(context, (isMale ? R.mipmap.ic_doctor_head : R.mipmap.ic_doctor_female_head), resId, iv);
    }

    /**
     * 加载医生头像
     *
     * @param context 上下文
     * @param isMale  是否为男头像
     * @param url     资源url地址
     * @param iv      头像控件
     */
    public static void loadDoctor(Context context, boolean isMale, String url, ImageView iv) {
        GlideUtil.load(context, (isMale ? R.mipmap.ic_doctor_head : R.mipmap.ic_doctor_female_head), url, iv);
    }

    /**
     * 加载客户经理头像
     *
     * @param context 上下文
     * @param isMale  是否为男头像
     * @param resId   本地资源id
     * @param iv      头像控件
     */
    public static void loadManager(Context context, boolean isMale, int resId, ImageView iv) {
        GlideUtil.load(context, (isMale ? R.mipmap.ic_manager_head : R.mipmap.ic_manager_female_head), resId, iv);
    }

    /**
     * 加载客户经理头像
     *
     * @param context 上下文
     * @param isMale  是否为男头像
     * @param url     资源url地址
     * @param iv      头像控件
     */
    public static void loadManager(Context context, boolean isMale, String url, ImageView iv) {
        GlideUtil.load(context, (isMale ? R.mipmap.ic_manager_head : R.mipmap.ic_manager_female_head), url, iv);
    }
}
