package com.hyphenate.easeui.utils;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

/**
 * Fills a chat screen's permission list for what it is about to do: the basic set (storage for
 * pictures and voice files) plus the microphone, the camera, or both.
 */
public class ChatPermissionHelper {

    public static void setupBasicPermission(List<String> permissions) {
        set(permissions);
    }

    public static void setupAudioPermission(List<String> permissions) {
        set(permissions, Manifest.permission.RECORD_AUDIO);
    }

    public static void setupCameraPermission(List<String> permissions) {
        set(permissions, Manifest.permission.CAMERA);
    }

    public static void setupAllPermission(List<String> permissions) {
        set(permissions, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    private static void set(List<String> permissions, String... feature) {
        permissions.clear();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.addAll(Arrays.asList(feature));
    }
}
