package com.gallenix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elrivia.help.db.IMUser;
import com.elrivia.help.db.Session;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.AppModuleUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Keeps the logged-in doctor's session and chat account, and logs the chat client in with it.
 */
public class IMLoginHelper {

    private static final String TAG = "IMLoginHelper";
    private static final String DEFAULT_MESSAGE = "聊天服务器未连接，请稍后重试";

    /**
     * Stores the session, the chat credentials and the login token, then logs in to chat.
     */
    public static void saveSessionInfo(Context context, Session session) {
        DoctorManager manager = DoctorManager.getInstance();
        manager.setSession(session);
        IMUser imUser = manager.getImUser();
        if (imUser == null) {
            imUser = new IMUser();
        }
        imUser.setHxCode(session.getHxCode());
        imUser.setHxPwd(session.getHxPwd());
        imUser.setToken(session.getToken());
        manager.setImUser(imUser);
        AppModuleUtil.saveLocalUserLoginToken(context, session.getToken());
        login();
    }

    /**
     * Whether the chat client is logged in.
     */
    public static boolean isImUseable() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public static void canNotUseChatAction() {
        canNotUseChatAction(DEFAULT_MESSAGE);
    }

    public static void canNotUseChatAction(Context context) {
        canNotUseChatAction(DEFAULT_MESSAGE);
    }

    /**
     * Tells the user chat is unavailable and tries to log in again with the stored account.
     */
    public static void canNotUseChatAction(String message) {
        ToastUtil.showMessage(message);
        login();
    }

    /**
     * Logs in with the stored chat account, first logging out another account that is logged in.
     */
    private static void login() {
        IMUser imUser = DoctorManager.getInstance().getImUser();
        if (imUser == null || TextUtils.isEmpty(imUser.getHxCode()) || TextUtils.isEmpty(imUser.getHxPwd())) {
            return;
        }
        final String hxCode = imUser.getHxCode();
        final String hxPwd = imUser.getHxPwd();
        final EMClient client = EMClient.getInstance();
        if (client.isLoggedInBefore()) {
            if (hxCode.equals(client.getCurrentUser())) {
                return;
            }
            client.logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    client.login(hxCode, hxPwd, callback());
                }

                @Override
                public void onError(int code, String error) {
                    Log.e(TAG, "logout: " + error);
                    client.logout(false);
                    client.login(hxCode, hxPwd, callback());
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        } else {
            client.login(hxCode, hxPwd, callback());
        }
    }

    private static EMCallBack callback() {
        return new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "chat login ok");
            }

            @Override
            public void onError(int code, String error) {
                Log.e(TAG, "chat login failed: " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
    }
}
