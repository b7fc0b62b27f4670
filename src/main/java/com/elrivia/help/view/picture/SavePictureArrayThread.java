package com.elrivia.help.view.picture;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Gives every picked picture a readable file: a picture known only by a content:// address is
 * copied into the app's cache and that file becomes its real path. Reports the list, how many were
 * copied and the time taken (ms), on this background thread.
 */
public class SavePictureArrayThread extends Thread {

    public interface Callback {
        void onSaveFinished(List<LocalMedia> list, int count, long time);
    }

    private final List<LocalMedia> list;
    private final Callback callback;

    public SavePictureArrayThread(List<LocalMedia> list, Callback callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        int count = 0;
        Context context = Utils.getApp();
        File dir = new File(context.getCacheDir(), "picture");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                // An existing real file needs nothing, so a second run over the same list copies
                // nothing again.
                if (!TextUtils.isEmpty(media.getRealPath()) && new File(media.getRealPath()).exists()) {
                    continue;
                }
                String path = media.getPath();
                if (path == null || !path.startsWith("content://")) {
                    // A plain path becomes the real path, but a real path that is already set (to
                    // a missing file) is kept.
                    if (path != null && TextUtils.isEmpty(media.getRealPath())) {
                        media.setRealPath(path);
                    }
                    continue;
                }
                // Time plus index keeps file names apart even when two copies start in the same
                // millisecond.
                File out = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                if (copy(context, Uri.parse(path), out)) {
                    media.setRealPath(out.getAbsolutePath());
                    media.setAndroidQToPath(out.getAbsolutePath());
                    count++;
                }
            }
        }
        // A null list still reports, with count 0.
        if (callback != null) {
            callback.onSaveFinished(list, count, System.currentTimeMillis() - start);
        }
    }

    private static boolean copy(Context context, Uri uri, File out) {
        // The cache folder is made on first use; if it cannot be made, the copy counts as failed.
        if (!out.getParentFile().exists() && !out.getParentFile().mkdirs()) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream may give null for some providers, and that counts as a failed copy.
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
