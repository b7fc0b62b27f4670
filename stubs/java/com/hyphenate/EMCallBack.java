// Stand-in for the Easemob IM SDK's EMCallBack (the SDK can't run on the JVM); not the vendor's code.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
