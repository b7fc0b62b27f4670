/*
 * Saves a bitmap to the shared Images collection as a PNG. The work runs on a new thread using the
 * application context: it inserts a row named with the current time, then writes the compressed
 * PNG into the stream for that row. The outcome goes back to the main looper, which shows a
 * success or failure toast and then calls the listener. The listener is called whatever the
 * result.
 */
package com.elrivia.help.util.image;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.elrivia.help.util.toast.ToastUtil;

import java.io.OutputStream;

/**
 * Saving pictures to the device's gallery.
 */
public class ImageUtil {

    public interface OnSaveListener {
        void onFinish();
    }

    /** Saves the bitmap as a PNG into the gallery off the main thread, then tells the listener on it. */
    public static void saveImage(Context context, Bitmap bitmap, OnSaveListener listener) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            try {
                // A null Uri leaves saved false. Any exception, including a permission failure, is
                // caught below and also reports failure rather than crashing the worker thread.
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                        // Counts as saved only if a stream was opened and compress returns true.
                        // The quality value 100 has no effect for PNG, which is lossless.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
            } catch (Exception e) {
                saved = false;
            }
            final boolean ok = saved;
            main.post(() -> {
                ToastUtil.showMessage(ok ? "已保存到相册" : "保存失败");
                if (listener != null) {
                    listener.onFinish();
                }
            });
        }).start();
    }
}
