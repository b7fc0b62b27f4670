/*
 * Supplies the image loading the picture selector library asks for through its ImageEngine
 * interface, handing each request to Glide. createGlideEngine hands out one shared instance, which
 * keeps no state, so every method builds its own Glide request from the given context and URL.
 * Preview loading decodes to a bitmap and shows it in the plain image view instead of the
 * long-image view, telling the optional callback when loading starts and ends.
 */
package com.gallenix.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrivia.help.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads PictureSelector's thumbnails and previews with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Synchronized so two threads calling at once cannot both see null and create two instances.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        // Loaded into a CustomTarget rather than the view, so the bitmap can be placed by hand and
        // the callback told when it is done.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The long-image view may be absent; when given it is hidden, so only the plain
                // image view shows the result.
                if (longImageView != null) {
                    longImageView.setVisibility(View.GONE);
                }
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(resource);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Failure only ends the loading indicator; the image view is left as it was.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Crops first, then rounds the corners by 8 pixels, so the rounding applies to the cropped
        // image.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8))
                        .placeholder(R.mipmap.icon_home_adapter_default))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_home_adapter_default))
                .into(imageView);
    }
}
