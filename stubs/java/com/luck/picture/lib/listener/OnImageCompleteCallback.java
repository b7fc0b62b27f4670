/*
 * Replaces PictureSelector 2.x's loading callback (com.luck.picture.lib.listener). A stand-in
 * written for this project: the preview shows a spinner between the two calls.
 */
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
