/*
 * Reads and writes the doctor app's local key-value settings through Android SharedPreferences.
 * The setters and getIntPreference take any file name, while the string getters, the remove
 * helpers and clearPreferences all work on the one fixed file; getDoctorId reads the in-memory
 * session instead. Each write opens an editor and ends with apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.gallenix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrivia.help.single.DoctorManager;

/**
 * The login/registration module's values, kept in the "APP_DOCTOR_LOCAL" preferences file.
 */
public class PreferencesLocalUtils {

    private static final String FILE = "APP_DOCTOR_LOCAL";

    private static SharedPreferences prefs(Context context, String file) {
        // Goes through the application context, so any context passed in, activity or service,
        // reaches the same app-wide preferences.
        return context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void setStringPreferences(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void setBooleanPreferences(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static void setIntPreferences(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static int getIntPreference(Context context, String file, String key, int defValue) {
        return prefs(context, file).getInt(key, defValue);
    }

    private static String get(Context context, String key) {
        // A missing key reads as an empty string, never null, so callers can test with isEmpty.
        return prefs(context, FILE).getString(key, "");
    }

    public static String getLoginToken(Context context) {
        return get(context, "LOGIN_TOKEN");
    }

    /**
     * The phone number the user logs in with.
     */
    public static String getUserId(Context context) {
        return get(context, "USER_ID");
    }

    /**
     * The logged-in doctor's id, from the stored session.
     */
    public static String getDoctorId(Context context) {
        // The context is not used; the value comes from the session held by DoctorManager, and a
        // null id is returned as an empty string.
        String userId = DoctorManager.getInstance().getSession().getUserId();
        return userId == null ? "" : userId;
    }

    public static boolean getIfFirstGuide(Context context) {
        // Defaults to true while the key has never been written.
        return prefs(context, FILE).getBoolean("IF_FIRST", true);
    }

    public static String getRegisterPhone(Context context) {
        return get(context, "REGISTER_PHONE");
    }

    public static String getCityCode(Context context) {
        return get(context, "CITY_CODE");
    }

    public static String getCityName(Context context) {
        return get(context, "CITY_NAME");
    }

    public static String getOfficeCode(Context context) {
        return get(context, "OFFICE_CODE");
    }

    public static String getOfficeName(Context context) {
        return get(context, "OFFICE_NAME");
    }

    public static String getDeptCode(Context context) {
        return get(context, "DEPT_CODE");
    }

    public static String gettDeptName(Context context) {
        return get(context, "DEPT_NAME");
    }

    public static String getGoodDiseaseCode(Context context) {
        return get(context, "GOOD_DISEASE_CODE");
    }

    public static String getGoodDiseaseName(Context context) {
        return get(context, "GOOD_DISEASE_NAME");
    }

    /**
     * All keys go through one editor and one apply, so they disappear together; keys that are not
     * present are ignored.
     */
    private static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = prefs(context, FILE).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void clearLocaToken(Context context) {
        remove(context, "LOGIN_TOKEN");
    }

    public static void clearCityPreferences(Context context) {
        remove(context, "PROVINCE_CODE", "PROVINCE_NAME", "CITY_CODE", "CITY_NAME");
    }

    public static void clearOfficePreferences(Context context) {
        remove(context, "OFFICE_CODE", "OFFICE_NAME", "DEPT_CODE", "DEPT_NAME");
    }

    public static void clearLocalGoodDiseaseParam(Context context) {
        remove(context, "GOOD_DISEASE_CODE", "GOOD_DISEASE_NAME");
    }

    /**
     * Clears the stored account and registration data; the guide flag and the environment stay.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences sp = prefs(context, FILE);
        SharedPreferences.Editor editor = sp.edit();
        // Every stored key except IF_FIRST and ENVIRONMENT is staged for removal while the key set
        // is read, and all removals take effect together at apply.
        for (String key : sp.getAll().keySet()) {
            if (!"IF_FIRST".equals(key) && !"ENVIRONMENT".equals(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
