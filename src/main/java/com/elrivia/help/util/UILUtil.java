/*
 * Three Glide loaders, each bound to the image view's context, that differ only in their picture
 * options. They cover a general image, a user head picture and a centre-cropped banner page.
 */
package com.elrivia.help.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;

/**
 * Image loading by URL into an image view, through Glide.
 */
public class UILUtil {

    /**
     * Shows the default home picture while loading and a separate error picture if the load fails.
     */
    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_home_adapter_default)
                        .error(R.mipmap.ic_load_error))
                .into(imageView);
    }

    /**
     * The head picture is set as placeholder, fallback and error, so a null url (fallback), a
     * pending load and a failed load all show the same default head.
     */
    public static void displayUserImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_doctor_head)
                        .fallback(R.mipmap.ic_doctor_head).error(R.mipmap.ic_doctor_head))
                .into(imageView);
    }

    /**
     * For banner pages: centre-cropped to fill the page.
     */
    public static void displayScrollImage(String url, ImageView imageView) {
        // Unlike displayImage, a failed load here shows the same default picture as the
        // placeholder.
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_home_adapter_default)
                        .error(R.mipmap.icon_home_adapter_default))
                .into(imageView);
    }
}
