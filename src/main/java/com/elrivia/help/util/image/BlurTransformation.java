/*
 * Makes a blurred, smaller copy of a bitmap for Glide. transform draws the source into a pooled
 * bitmap shrunk by sampling, reads its pixels into an array, and runs boxBlur three times across
 * rows and then down columns before writing the pixels back. equals, hashCode and
 * updateDiskCacheKey all use radius and sampling, so two instances with the same pair share cached
 * results.
 */
package com.elrivia.help.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that scales the bitmap down by sampling and blurs it with a box blur of the
 * given radius (three passes).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.elrivia.help.util.image.BlurTransformation";

    /**
     * Both values are at least 1: a radius of 0 or less becomes 1, and a sampling of 0 becomes 1,
     * which also keeps the divisions in transform from dividing by zero.
     */
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result has the downscaled size, not outWidth by outHeight. For example, a 400x300
        // source with sampling 4 gives 100x75, and any side that would be 0 is kept at 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes drawing the full-size source at 0,0 fill the
        // smaller bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows and then columns. Running three box passes in a row gives a
        // smoother, roughly bell-shaped falloff than a single box.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, radius, true);
            boxBlur(pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int len = horizontal ? width : height;
        // The line is copied out first, so each average reads the values from before this pass
        // rather than values already written to pixels.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                // One index formula serves both directions: a row walks along width, and a column
                // steps by width. With width 4, column l=1 reads indexes 1, 5, 9 and so on.
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is cut off at the ends and n counts only the pixels that fall inside
                // it. With len 5 and r 2, i=0 averages k=0..2, so n=3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = line[k];
                    // The unsigned shift keeps the alpha in 0..255 even when the top bit is set,
                    // so averaging fully opaque pixels stays correct.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
