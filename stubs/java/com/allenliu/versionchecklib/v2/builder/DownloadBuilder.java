/*
 * Replaces CheckVersionLib's download task (com.allenliu.versionchecklib.v2.builder.DownloadBuilder).
 * A stand-in written for this project: a dialog with the update's title and text; on confirm the
 * file at the download URL is fetched (HttpURLConnection, with a progress bar) into the app's
 * download folder and handed to the package installer. Turning it down, or a failed download,
 * calls the forced-update listener if one is set, else the cancel listener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private final UIData uiData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Makes the update forced: the dialog can't be dismissed, and turning it down calls this. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        turnedDown();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        turnedDown();
                    }
                })
                .show();
    }

    private void turnedDown() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        } else if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    private void download(final Context context) {
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        final AlertDialog progress = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setView(bar)
                .setCancelable(false)
                .show();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String url = uiData.getDownloadUrl() == null ? "" : uiData.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        final File file = new File(dir != null ? dir : context.getCacheDir(), name == null ? "update.apk" : name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = fetch(url, file, bar);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (done) {
                            install(context, file);
                        } else {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
                            turnedDown();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean fetch(String url, File file, final ProgressBar bar) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLength();
            long read = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        final int percent = (int) (read * 100 / total);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                bar.setProgress(percent);
                            }
                        });
                    }
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the installer through the FileProvider ${applicationId}.versionProvider when the
     * manifest declares it, else by the file itself; where neither can be opened the saved path is
     * shown.
     */
    private void install(Context context, File file) {
        Uri uri;
        try {
            // CheckVersionLib's own manifest declares this provider, but this stub relies on the
            // app's manifest. Without that entry the call throws and the plain file Uri is used
            // instead. Android 7 and later refuse to hand such a Uri to the installer, so the
            // toast with the saved path shows.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", file);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "已下载: " + file.getPath(), Toast.LENGTH_LONG).show();
        }
    }
}
