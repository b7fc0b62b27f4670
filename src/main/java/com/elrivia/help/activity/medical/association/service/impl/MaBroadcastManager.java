/*
 * Broadcasts a medical community's new join state inside the app through LocalBroadcastManager, so
 * receivers registered with the same manager can react to it.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MaBroadcastManager {

    public static final int STATE_NOT_JOIN = 0x1;
    public static final int STATE_ALREADY_JOIN = 0x2;
    public static final int STATE_APPLYING = 0x3;

    /**
     * The community travels as a Serializable extra. The application context keeps the manager
     * lookup independent of the caller's lifecycle.
     */
    public static void changeMaState(Context context, MedicalCommunity community, int joinState) {
        Intent intent = new Intent("com.elrivia.help.MA_JOIN_STATE_CHANGE");
        intent.putExtra("medicalCommunity", community);
        intent.putExtra("joinState", joinState);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

}
