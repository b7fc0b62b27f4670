/*
 * Logs the user out of the Hyphenate EMClient and only writes the outcome to ALog; progress
 * callbacks and any exception thrown while starting the logout are ignored.
 */
package com.elrivia.help.http;

import com.blankj.ALog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class HxHelper {
    public static void hxLogout() {
        try {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    ALog.d("环信logout success！");
                }

                @Override
                public void onError(int i, String s) {
                    ALog.d("环信logout error：" + i + "," + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception ignore) {

        }
    }
}
