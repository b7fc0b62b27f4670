/*
 * Classifies the active connection as none, Wi-Fi or one of two mobile types, and maps that to a
 * number.
 */
package com.gallenix.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Current connection type.
 */
public class NetUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    public static NetType getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        // On mobile the extra info is checked: one ending in 'wap' in any case, such as 'CMWAP',
        // gives CMWAP; anything else, null included, gives CMNET.
        String extra = info.getExtraInfo();
        return extra != null && extra.toLowerCase().endsWith("wap") ? NetType.CMWAP : NetType.CMNET;
    }

    /**
     * 0 no network, 1 Wi-Fi, 2 mobile data.
     */
    public static int getNetType() {
        // Both mobile types, CMNET and CMWAP, fall to the default and give 2.
        switch (getAPNType(Utils.getApp())) {
            case WIFI:
                return 1;
            case NONE:
                return 0;
            default:
                return 2;
        }
    }
}
