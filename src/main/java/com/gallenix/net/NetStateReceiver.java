/*
 * Shares one connectivity broadcast receiver among any number of observers; it is registered with
 * the application context when the first observer arrives and unregistered when the last one
 * leaves.
 */
package com.gallenix.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to connectivity changes while at least one observer is registered and passes them on.
 */
public class NetStateReceiver extends BroadcastReceiver {
    /**
     * Static, so every caller shares the same observer list and receiver.
     */
    private static final List<NetChangeObserver> OBSERVERS = new ArrayList<>();
    private static NetStateReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.NetType type = NetUtils.getAPNType(context);
        // Iterates over a copy, so an observer that unregisters itself during the callback does
        // not break the loop.
        for (NetChangeObserver observer : new ArrayList<>(OBSERVERS)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and an observer already in the list are ignored, so each observer is told once per
        // change.
        if (observer == null || OBSERVERS.contains(observer)) {
            return;
        }
        OBSERVERS.add(observer);
        if (receiver == null) {
            receiver = new NetStateReceiver();
            Utils.getApp().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        OBSERVERS.remove(observer);
        // The field is cleared after unregistering, so the next registerObserver creates and
        // registers a fresh receiver.
        if (OBSERVERS.isEmpty() && receiver != null) {
            Utils.getApp().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
