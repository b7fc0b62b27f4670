/*
 * Handles JPush callbacks. Connection, registration, alias results, arriving notifications and
 * custom messages are only logged after the base handling. Opening a notification reads its extras
 * and may open CServiceDetailActivity for an order number.
 */
package com.elrivia.help.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.elrivia.help.activity.remote.consultation.service.section.CServiceDetailActivity;

import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushDoctor";

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e(TAG, "onConnected");
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.e(TAG, "onRegister" + registrationId);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e(TAG, notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        Log.e(TAG, notificationMessage.notificationExtras);
        try {
            // The extras hold a JSON object whose "params" entry is a JSON string of its own, so
            // it is parsed a second time. Params is parsed before type is checked, so a
            // notification without valid params JSON opens nothing whatever its type, and the
            // catch only prints the stack trace.
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
            String params = jsonObject.optString("params");
            JSONObject paramsJSONObject = new JSONObject(params);
            String businessType = jsonObject.optString("type");
            if (businessType == null) return;
            // The top-level type picks the branch, while the status switched on below comes from
            // the businessType field inside params.
            if (businessType.equals("noticeConsult")) {
                String orderNo = paramsJSONObject.optString("orderNo");
                String status = paramsJSONObject.optString("businessType");
                String custHxCode = paramsJSONObject.optString("custHxCode");
                // Only the status waitAccept acts, passing the order number to
                // CServiceDetailActivity.launchJPush; other statuses open nothing.
                switch (status) {
                    case "waitAccept":  //待接收订单
                        CServiceDetailActivity.launchJPush(context, orderNo);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e("customMessage", customMessage + "-------");
    }
}
