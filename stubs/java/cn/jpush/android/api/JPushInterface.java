// Stand-in for JPush's JPushInterface (push needs the vendor's server and the phone's notification
// shade). init registers this install and tells the app's receiver; openNotification stands for a
// push arriving and the user tapping it: both go to the receiver as broadcasts to this app's package,
// the way the system delivers them. The receiver must be declared in the manifest with an
// intent-filter for ACTION_RECEIVER_MESSAGE. Not the vendor's code.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushInterface {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_ARRIVED = "arrived";
    public static final String EVENT_OPENED = "opened";

    private static final String PREFS = "jpush_stand_in";
    private static final AtomicInteger NEXT_NOTIFICATION_ID = new AtomicInteger(1);
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Gives this install a registration id (kept in the app's data) and tells the receiver. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registrationId", "");
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("registrationId", registrationId).apply();
        }
        send(context, new Intent().putExtra(EXTRA_EVENT, EVENT_REGISTER).putExtra(EXTRA_REGISTRATION_ID, registrationId));
        send(context, new Intent().putExtra(EXTRA_EVENT, EVENT_CONNECTED).putExtra(EXTRA_CONNECTED, true));
    }

    /** "" until init has run. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registrationId", "");
    }

    /**
     * A notification with this title, text and extras (the JSON the app's server puts in the push)
     * arrives and the user opens it: the receiver gets onNotifyMessageArrived, then onNotifyMessageOpened.
     */
    public static void openNotification(Context context, String title, String content, String extras) {
        Intent notification = new Intent()
                .putExtra(EXTRA_MSG_ID, UUID.randomUUID().toString())
                .putExtra(EXTRA_NOTIFICATION_ID, NEXT_NOTIFICATION_ID.getAndIncrement())
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ALERT, content)
                .putExtra(EXTRA_EXTRA, extras);
        send(context, new Intent(notification).putExtra(EXTRA_EVENT, EVENT_ARRIVED));
        send(context, new Intent(notification).putExtra(EXTRA_EVENT, EVENT_OPENED));
    }

    private static void send(Context context, Intent intent) {
        intent.setAction(ACTION_RECEIVER_MESSAGE).setPackage(context.getPackageName());
        if (debugMode) {
            Log.d("JPush", "deliver " + intent.getStringExtra(EXTRA_EVENT) + " " + intent.getExtras());
        }
        context.sendBroadcast(intent);
    }
}
