/*
 * Replaces CheckVersionLib's cancel listener (com.allenliu.versionchecklib.v2.callback). A stand-in
 * written for this project.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
