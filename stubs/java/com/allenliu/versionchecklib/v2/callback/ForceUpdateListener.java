/*
 * Replaces CheckVersionLib's forced-update listener (com.allenliu.versionchecklib.v2.callback). A
 * stand-in written for this project: called when a forced update is turned down, so the app can
 * stop.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
