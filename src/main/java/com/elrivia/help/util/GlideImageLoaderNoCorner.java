/*
 * Supplies banner images: createImageView inflates an OvalImageView from a layout and makes it
 * fill its parent with center-crop scaling, and displayImage loads any model Glide accepts into
 * that view.
 */
package com.elrivia.help.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrivia.help.R;
import com.elrivia.help.view.OvalImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderNoCorner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The application context ties the request to the app rather than to the screen's
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(path)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // The cast throws ClassCastException if the layout's root is not an OvalImageView.
        OvalImageView imageView = (OvalImageView) LayoutInflater.from(context).inflate(R.layout.fragment_work_banner_no_corner, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(lp);
        return imageView;
    }
}
