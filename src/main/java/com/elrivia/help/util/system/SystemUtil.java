/*
 * Static readers for device and app facts taken from Settings.Secure, Build and the
 * PackageManager. Only getDeviceIdentification keeps any state: a generated id in the private
 * "device" preferences file, used when ANDROID_ID is missing.
 */
package com.elrivia.help.util.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device and app facts sent in the request headers.
 */
public class SystemUtil {

    /**
     * ANDROID_ID, or a random id kept in the app's preferences where the system gives none.
     */
    public static String getDeviceIdentification(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both null and "" count as missing, so either one falls through to the stored id.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        // The id is generated on the first call only, and later calls read it back, so it stays
        // stable until the app's data is cleared. apply writes it in the background, but the
        // in-memory preferences already hold it.
        if (id == null) {
            // A random UUID with its dashes removed gives 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemVersionCode() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the result is the empty string rather than an
            // exception, so a header built from it may be blank.
            return "";
        }
    }
}
