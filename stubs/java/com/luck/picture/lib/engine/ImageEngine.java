/*
 * Replaces PictureSelector 2.x's image loading hook (com.luck.picture.lib.engine.ImageEngine). A
 * stand-in written for this project: the picker grid loads through loadGridImage, the preview
 * through the five-argument loadImage.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** longImageView is null here: the stand-in shows long pictures in the ImageView too. */
    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                   OnImageCompleteCallback callback);

    /** For a folder's cover; the stand-in lists no folders, so it does not call this. */
    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
