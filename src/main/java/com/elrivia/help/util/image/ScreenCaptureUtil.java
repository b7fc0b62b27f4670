package com.elrivia.help.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures of what is on screen.
 */
public class ScreenCaptureUtil {

    /** The view as drawn now, in a bitmap of its size. */
    public static Bitmap screenCaptureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
