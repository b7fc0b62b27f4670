/*
 * Rounds bitmap corners by painting a rounded-rectangle mask onto a new ARGB_8888 bitmap of the
 * same size and then drawing the source through that mask.
 */
package com.elrivia.help.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class AppUtils {

    /** A copy of the bitmap with its corners rounded by the given radius in pixels. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        // A new bitmap is drawn into, so the source bitmap is left unchanged.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, pixels, pixels, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was painted, so the corners
        // outside it stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
