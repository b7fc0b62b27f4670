/*
 * Uploads one image in two message-driven steps handled on this handler. A message with what 101
 * carries an upload token in its bundle. Once both that token and the path given earlier through
 * setHeadImgPath are non-empty, the token and path are passed with this handler to
 * QiNiuUtils.getUpimg. A message with what 103 carries the resulting image path, which goes to the
 * UploadListener. The last token stays readable through getUploadToken.
 */
package com.elrivia.help.activity.medical.referral.document.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elrivia.help.util.QiNiuUtils;

import java.lang.ref.WeakReference;

public class QiniuHandler extends Handler {
    /**
     * The activity is held weakly so that a queued message does not keep it alive. handleMessage
     * drops every message once the activity is gone.
     */
    private WeakReference<Activity> weakReference;

    private String headImgPath = "";//头像路径

    private String uploadToken = "";//上传凭证

    private String resultPathResult = "";//头像上传的结果

    private String resultHashImg = "";

    private UploadListener uploadListener;

    /**
     * 构造函数
     *
     * @param activity {@link Activity}
     */
    public QiniuHandler(Activity activity, UploadListener uploadListener) {
        weakReference = new WeakReference<>(activity);
        this.uploadListener = uploadListener;
    }

    /**
     * 设置上传的图片路径
     *
     * @param headImgPath 上传的图片路径
     */
    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    /**
     * 接收消息
     *
     * @param msg 消息结果
     */
    @Override
    public void handleMessage(Message msg) {
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        Bundle data = msg.getData();
        switch (msg.what) {
            case 101: // 获取上传凭证
                if (data != null) {
                    uploadToken = data.getString("Message_GetUploadToken");
                    // setHeadImgPath must run before the token arrives. If the path is still empty
                    // here, the token is stored but no upload starts.
                    if (!TextUtils.isEmpty(uploadToken) && !TextUtils.isEmpty(headImgPath)) {
                        QiNiuUtils.getUpimg(headImgPath, "", this, uploadToken);//上传
                    }
                }
                break;
            case 103: // 图片上传完成
                if (data != null) {
                    resultPathResult = data.getString("resultImagePath");
                    resultHashImg = data.getString("resultHashImg");
                    if (uploadListener != null) {
                        // Only the image path reaches the listener. The hash is kept in a field
                        // that this class never exposes.
                        uploadListener.afterUpload(resultPathResult);
                    }
                }
                break;
        }
    }

    /**
     * @return 上传token
     */
    public String getUploadToken() {
        return uploadToken;
    }

    public interface UploadListener {
        void afterUpload(String url);
    }
}
