/*
 * Glide helpers for the app's images. Some methods return RequestOptions presets with default
 * placeholder and error images for callers to apply, and others start a load straight into an
 * ImageView. Every load method skips both the memory cache and the disk cache, so each call
 * fetches and decodes again, and each one builds a separate Glide request for its error drawable
 * from a resource id. Rounded corners come from GlideRoundTransform, circles from CircleCrop, and
 * blur from BlurTransformation combined with CenterCrop.
 */
package com.elrivia.help.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;
import com.elrivia.help.util.image.BlurTransformation;

public class GlideUtil {
    /**
     * FitCenter and then GlideRoundTransform are listed in order with a radius in dp. Skipping the
     * memory cache means repeated displays decode again.
     */
    public static RequestOptions getCircleOptions(int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_home_adapter_default)
                .error(R.mipmap.icon_home_adapter_default)
                .fitCenter()
                .transforms(new FitCenter(), new GlideRoundTransform(radius))
                .skipMemoryCache(true);
        return options;
    }

    /**
     * Same corners without FitCenter, so GlideRoundTransform's own center crop sizes the image.
     * DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
     */
    public static RequestOptions getSimpleCircleOptions(int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_home_adapter_default)
                .error(R.mipmap.icon_home_adapter_default)
                .transform(new GlideRoundTransform(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return options;
    }

    /**
     * Glide 加载圆形图片
     *
     * @param mActivity
     * @param errorId
     * @param url
     * @param img
     */
    public static void loadPictureRound(Context mActivity, Integer errorId, String url, ImageView img) {
        // CircleCrop cuts the image into a circle. Priority.HIGH lets this request run ahead of
        // lower-priority ones.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transforms(new CircleCrop())
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        //设置错误图
        RequestBuilder<Drawable> error = Glide.with(mActivity).asDrawable().load(errorId);

        Glide.with(mActivity)
                .load(url)
                .error(error)
                .apply(options)
                .into(img);
    }

    /**
     * Glide 加载约束图片
     *
     * @param mActivity
     * @param errorId
     * @param url
     * @param img
     */
    public static void load(Context mActivity, Integer errorId, String url, ImageView img) {
        // No transformation is set, so the ImageView's scale type decides how the image fits.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //设置错误图
        RequestBuilder<Drawable> error = Glide.with(mActivity).asDrawable().load(errorId);
        Glide.with(mActivity)
                .load(url)
                .error(error)
                .apply(options)
                .into(img);
    }

    /**
     * Glide 加载约束图片
     *
     * @param mActivity
     * @param errorId
     * @param url
     * @param img
     */
    public static void load(Context mActivity, Integer errorId, int url, ImageView img) {
        // Same as the String overload, but the model is a drawable resource id.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //设置错误图
        RequestBuilder<Drawable> error = Glide.with(mActivity).asDrawable().load(errorId);
        Glide.with(mActivity)
                .load(url)
                .error(error)
                .apply(options)
                .into(img);
    }

    /**
     * Uses the default head picture as the error image; no placeholder is shown while loading.
     */
    public static void loadPicturePID(Context content, String url, ImageView img) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //设置错误图
        RequestBuilder<Drawable> error = Glide.with(content).asDrawable().load(R.mipmap.ic_my_head_default);
        Glide.with(content)
                .load(url)
                .error(error)
                .apply(options)
                .into(img);
    }

    /**
     * Builds a new options object on each call. The head picture serves as placeholder and as
     * fallback when the model is null, and a separate image is used on error.
     */
    public static RequestOptions getRequestOptionsNoCache() {
        return new RequestOptions()
                .placeholder(R.mipmap.ic_my_head_default)
                .fallback(R.mipmap.ic_my_head_default)
                .error(R.mipmap.ic_load_error);
    }

    /**
     * Same settings as getRequestOptionsNoCache; neither preset changes cache behavior.
     */
    public static RequestOptions getRequestOptionsHead() {
        return new RequestOptions()
                .placeholder(R.mipmap.ic_my_head_default)
                .fallback(R.mipmap.ic_my_head_default)
                .error(R.mipmap.ic_load_error);
    }

    /**
     * One default image serves as placeholder, fallback and error.
     */
    public static RequestOptions getRequestOptionsLeft() {
        return new RequestOptions()
                .placeholder(R.mipmap.icon_home_adapter_default)
                .fallback(R.mipmap.icon_home_adapter_default)
                .error(R.mipmap.icon_home_adapter_default);
    }

    /**
     * Same settings as getRequestOptionsLeft.
     */
    public static RequestOptions getRequestOptionsMsg() {
        return new RequestOptions()
                .placeholder(R.mipmap.icon_home_adapter_default)
                .fallback(R.mipmap.icon_home_adapter_default)
                .error(R.mipmap.icon_home_adapter_default);
    }


    /**
     * Glide 加载模糊图片
     *
     * @param mActivity
     * @param errorId
     * @param url
     * @param img
     */
    public static void loadBlur(Context mActivity, Integer errorId, int url, ImageView img) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // transform changes options in place, so its ignored return value is not needed. Blur runs
        // before CenterCrop, so the crop acts on the blurred bitmap. This overload passes 1 as the
        // second BlurTransformation argument.
        options.transform(new MultiTransformation(new BlurTransformation(20, 1), new CenterCrop()));
        //设置错误图
        RequestBuilder<Drawable> error = Glide.with(mActivity).asDrawable().load(errorId);
        Glide.with(mActivity)
                .load(url)
                .error(error)
                .apply(options)
                .into(img);
    }

    /**
     * Glide 加载模糊图片
     *
     * @param mActivity
     * @param errorId
     * @param url
     * @param img
     */
    public static void loadBlur(Context mActivity, Integer errorId, String url, ImageView img) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Same chain as the resource-id overload, but with 5 as the second BlurTransformation
        // argument.
        options.transform(new MultiTransformation(new BlurTransformation(20, 5), new CenterCrop()));
        //设置错误图
        RequestBuilder<Drawable> error = Glide.with(mActivity).asDrawable().load(errorId);
        Glide.with(mActivity)
                .load(url)
                .error(error)
                .apply(options)
                .into(img);
    }


}
