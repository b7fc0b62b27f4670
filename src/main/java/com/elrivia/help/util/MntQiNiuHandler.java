/*
 * Drives image uploads to Qiniu storage from an activity. uploadFiles records the request, shows
 * the activity's loading indicator and either uploads at once with a cached token or asks
 * QiNiuUtils to fetch one. QiNiuUtils answers by posting messages to this Handler, whose
 * handleMessage stores the token and starts the upload, collects result URLs and hashes, or
 * reports failure to the UploadListener. The activity is held weakly, and uploadFiles and
 * handleMessage stop once it has been collected.
 */
package com.elrivia.help.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elrivia.help.activity.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MntQiNiuHandler extends Handler {

    /**
     * A weak reference lets a finished activity be collected while an upload is still pending.
     */
    private WeakReference<Activity> weakReference;
    private String uploadToken = "";//七牛token
    private UploadListener uploadListener;
    private List<String> resultPathResult = new ArrayList<>();//上传成功的图片地址集合（七牛云返回）
    private List<String> resultHashImg = new ArrayList<>();//上传成功的文件hash地址集合
    private List<String> filePaths;//需要上传的文件路径
    private String identifier = "";//自定义标识
    private boolean useCustomDialog = false;//使用自定义loading

    /**
     * useCustomDialog true means the caller shows its own progress UI, so showLoading and
     * hideLoading do nothing.
     */
    public MntQiNiuHandler(Activity activity, boolean useCustomDialog) {
        weakReference = new WeakReference<>(activity);
        this.useCustomDialog = useCustomDialog;
    }

    public MntQiNiuHandler(Activity activity) {
        this(activity, false);
    }

    public void uploadFiles(UploadListener uploadListener,
                            String filePaths) {
        uploadFiles("", uploadListener, filePaths);
    }

    public void uploadFiles(String identifier,
                            UploadListener uploadListener,
                            String filePaths) {
        // A single path is wrapped in a one-element list so every overload ends in the list-based
        // upload.
        List<String> filePathList = new ArrayList<>();
        filePathList.add(filePaths);
        uploadFiles(identifier, uploadListener, filePathList);
    }

    public void uploadFiles(UploadListener uploadListener,
                            List<String> filePaths) {
        uploadFiles("", uploadListener, filePaths);
    }

    public void uploadFiles(String identifier,
                            UploadListener uploadListener,
                            List<String> filePaths) {
        // Listener, identifier and paths are stored before the activity check, so they are
        // replaced even when the request is dropped because the activity is gone.
        this.identifier = identifier;
        this.uploadListener = uploadListener;
        this.filePaths = filePaths;
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        // Clearing here keeps paths and hashes from an earlier request out of the list passed to
        // onUploadSuccess.
        resultPathResult.clear();
        resultHashImg.clear();
        showLoading();//显示加载
        QiNiuUtils.start();
        // A token from an earlier call is reused; an empty one triggers a fetch whose reply comes
        // back as Message_GetUploadToken.
        if (!TextUtils.isEmpty(uploadToken)) {
            uploadAction();
        } else {
            QiNiuUtils.getUploadToken(activity, this);
        }
    }

    @Override
    public void handleMessage(Message message) {
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        Bundle bundle = message.getData();
        switch (message.what) {
            case QiNiuUtils.Message_GetUploadToken: {//获取上传token返回
                if (bundle != null) {
                    // The token is cached in the field so later uploadFiles calls skip the fetch;
                    // an empty or missing reply ends the request by hiding the loading indicator,
                    // with no listener callback.
                    uploadToken = bundle.getString("Message_GetUploadToken");
                    if (!TextUtils.isEmpty(uploadToken)) {
                        uploadAction();
                    } else {
                        hideLoading();
                    }

                } else {
                    hideLoading();
                }
                break;
            }
            case QiNiuUtils.Message_UploadImg: {//上传图片七牛服务器成功返回
                // Each upload-success message hides the loading indicator and passes the listener
                // this handler's own accumulated list, not a copy.
                hideLoading();
                if (bundle != null) {
                    ArrayList<String> resultImagePath = bundle.getStringArrayList("resultImagePath");
                    if (resultImagePath != null) {
                        resultPathResult.addAll(resultImagePath);
                    }
                    // The local shadows the field of the same name, hence this.resultHashImg for
                    // the field.
                    ArrayList<String> resultHashImg = bundle.getStringArrayList("resultHashImg");
                    if (resultHashImg != null) {
                        this.resultHashImg.addAll(resultHashImg);
                    }
                    if (uploadListener != null) {//监听
                        uploadListener.onUploadSuccess(resultPathResult);
                    }
                }
                break;
            }
            case QiNiuUtils.MESSAGE_UPLOAD_FAIL: {
                hideLoading();
                if (uploadListener != null) {//监听
                    uploadListener.onUploadFailed();
                }
                break;
            }
        }
    }

    private void uploadAction() {
        // Each file's key is its zero-padded index plus an underscore and the identifier when one
        // is set, and the total file count goes with every file.
        for (int i = 0; i < filePaths.size(); i++) {
            String num = MntQiNiuHandler.simpleFormat("00", i);
            QiNiuUtils.uploadAllImg(filePaths.get(i), num + (TextUtils.isEmpty(identifier) ? "" : ("_" + identifier)), filePaths.size(), this, uploadToken);
        }
    }

    private void showLoading() {
        if (useCustomDialog) {
            return;
        }
        Activity activity = weakReference.get();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    private void hideLoading() {
        if (useCustomDialog) {
            return;
        }
        Activity activity = weakReference.get();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    public String getUploadToken() {
        return uploadToken;
    }

    /**
     * Returns the live list, which is cleared at the start of each uploadFiles call.
     */
    public List<String> getResultHashImg() {
        return resultHashImg;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    /**
     * DecimalFormat pads to the pattern's zeros, so pattern 00 turns 3 into 03, leaves 12 as 12
     * and 123 as 123; with identifier avatar, index 3 becomes the key 03_avatar.
     */
    public static String simpleFormat(String pattern, double value) {
        return new DecimalFormat(pattern).format(value);
    }

    public interface UploadListener {

        void onUploadSuccess(List<String> resultPaths);

        void onUploadFailed();
    }

    /**
     * 用于上传进度监听
     */
    public interface UploadProgressListener extends UploadListener {
        void onUploadProgress(int max, int progress);
    }

}
