// Stand-in for the Polyv live SDK's scene login manager (the vendor's sign-in service is not here):
// a login with every value given succeeds, on the main looper, with a plain live channel; one with a
// value missing fails. destroy() drops the answers still pending. Not the vendor's code.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static String missing(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return "登录参数不能为空";
            }
        }
        return null;
    }

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             final OnLoginListener<PLVLiveLoginResult> listener) {
        final String error = missing(appId, appSecret, userId, channelId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onLoginFailed(error, new IllegalArgumentException(error));
                } else {
                    listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.ALONE));
                }
            }
        });
    }

    @Override
    public void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                                 final OnLoginListener<PLVPlaybackLoginResult> listener) {
        final String error = missing(appId, appSecret, userId, channelId, vid);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onLoginFailed(error, new IllegalArgumentException(error));
                } else {
                    listener.onLoginSuccess(new PLVPlaybackLoginResult(PLVLiveChannelType.ALONE));
                }
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
