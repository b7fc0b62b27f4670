/*
 * Implements the banner library's loader hook with Glide. Each page is centre-cropped and rounded,
 * and the corner radius is worked out on every call from the screen density.
 */
package com.elrivia.help.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.elrivia.help.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages with rounded corners; a page that fails to load shows the default picture.
 */
public class GlideImageLoader extends ImageLoader {
    private static final int CORNER_DP = 6;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Converts 6 dp to pixels: density 3.0 gives 18 px, and density 2.75 gives 16.5, which the
        // int cast truncates to 16.
        int radius = (int) (CORNER_DP * context.getResources().getDisplayMetrics().density);
        // The application context keeps the request from being tied to an activity's lifecycle.
        // CenterCrop is listed before RoundedCorners, so the rounding is applied to the cropped
        // picture.
        Glide.with(context.getApplicationContext())
                .load(path)
                .error(R.mipmap.icon_home_adapter_default)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }
}
