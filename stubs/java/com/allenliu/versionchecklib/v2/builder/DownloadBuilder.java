// Replacement for versionchecklib's download builder (the library is not served): executeMission shows
// the update dialog; "立即更新" hands the download address to the system (ACTION_VIEW), "以后再说"
// tells the cancel listener. A required update (force listener set) has no way to turn it down: back
// tells the force listener. A stand-in written from its caller, not the library's code.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

public class DownloadBuilder {
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
        if (forceUpdateListener != null) {
            builder.setCancelable(false).setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    forceUpdateListener.onShouldForceUpdate();
                    return true;
                }
                return false;
            });
        } else {
            builder.setNegativeButton("以后再说", (dialog, which) -> {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            });
        }
        builder.show();
    }
}
