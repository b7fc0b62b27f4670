// Stand-in for the Easemob IM SDK's EMClient (the SDK's core is native and needs the vendor's server):
// an in-memory IM in this process. The account registry plays the IM server: an account is created by
// the first login with the hxCode/hxPwd that the app's server handed out (or by createAccount), and a
// later login must give the same password. Client state (login, conversations) lives as long as the
// Application passed to init. Callbacks and listeners run on the main looper. Not the vendor's code.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context appContext;
    private volatile String currentUser;
    private volatile boolean connected;
    private EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private EMCallManager callManager = new EMCallManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A new Application starts a new client (nothing of an earlier one is kept); the same one again is ignored. */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == appContext) {
            return;
        }
        appContext = app;
        currentUser = null;
        connected = false;
        connectionListeners.clear();
        contactManager.setContactListener(null);
        chatManager = new EMChatManager();
        callManager = new EMCallManager();
    }

    /** Registers an account on the IM server, as the app's server does when it hands out an hxCode. */
    public void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "empty user name");
        }
        if (TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "empty password");
        }
        if (accounts.putIfAbsent(username, password) != null) {
            throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user " + username + " already exists");
        }
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                int error = checkLogin(username, password);
                if (error != EMError.EM_NO_ERROR) {
                    callback.onError(error, "login failed: " + error);
                    return;
                }
                currentUser = username;
                connected = true;
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                contactManager.deliverWaiting(username);
            }
        });
    }

    private synchronized int checkLogin(String username, String password) {
        if (appContext == null) {
            return EMError.GENERAL_ERROR;
        }
        if (currentUser != null) {
            return EMError.USER_ALREADY_LOGIN;
        }
        if (TextUtils.isEmpty(username)) {
            return EMError.INVALID_USER_NAME;
        }
        if (TextUtils.isEmpty(password)) {
            return EMError.INVALID_PASSWORD;
        }
        String known = accounts.putIfAbsent(username, password);
        return known == null || known.equals(password) ? EMError.EM_NO_ERROR : EMError.USER_AUTHENTICATION_FAILED;
    }

    /** Logs out at once, on the calling thread; EMError.EM_NO_ERROR when done. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                connected = false;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * The IM server drops this device's connection because the account logged in on another device:
     * listeners get onDisconnected(USER_LOGIN_ANOTHER_DEVICE) and sending fails until a new login.
     */
    public void simulateLoginOnAnotherDevice() {
        post(new Runnable() {
            @Override
            public void run() {
                connected = false;
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
                }
            }
        });
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
