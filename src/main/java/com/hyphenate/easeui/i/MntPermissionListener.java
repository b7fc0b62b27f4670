package com.hyphenate.easeui.i;

/**
 * Asked by the chat screens before recording, taking photos or using the other chat features.
 */
public interface MntPermissionListener {
    boolean isAudioOk();

    boolean isCameraOk();

    boolean isAllPermissionsOk();
}
