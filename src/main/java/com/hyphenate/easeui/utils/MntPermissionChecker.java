package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions for an activity and asks for the missing ones. After a refusal it stops
 * asking on its own (isNeedCheck) and, when told to, closes the activity.
 */
public class MntPermissionChecker {
    public static final int PERMISSION_REQUEST_CODE = 0x0521;

    private final Activity activity;
    private final boolean shouldFinishOnPermissionDenied;
    private boolean needCheck = true;

    public MntPermissionChecker(Activity activity, boolean shouldFinishOnPermissionDenied) {
        this.activity = activity;
        this.shouldFinishOnPermissionDenied = shouldFinishOnPermissionDenied;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every permission is granted; otherwise requests the missing ones and answers false.
     */
    public boolean isPermissionOK(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                needCheck = false;
                Toast.makeText(activity, "缺少必要权限，部分功能将无法使用，请在设置中开启", Toast.LENGTH_LONG).show();
                if (shouldFinishOnPermissionDenied) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
