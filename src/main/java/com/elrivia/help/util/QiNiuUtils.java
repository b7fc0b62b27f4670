/*
 * Uploads local images to Qiniu cloud storage through the SDK's UploadManager. Results go out as
 * Handler messages using the codes below, or through OnUploadCompleteCallback. All methods share
 * static state: two result lists that batch uploads fill across separate calls, and one cancel
 * flag that every upload's cancellation signal reads. A typical flow gets a token with
 * getUploadToken, calls start to clear that state, then issues one upload call per image with the
 * same expected count, and the last success delivers the combined lists. A failure calls cancell,
 * which also stops uploads still in flight.
 */
package com.elrivia.help.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.ALog;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.veltaren.manager.QiniuManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QiNiuUtils {
    /**
     * Message.what codes for token fetched, upload done (single or batch) and upload failed.
     */
    public static final int Message_GetUploadToken = 101;
    public static final int Message_UploadImg = 103;
    public static final int MESSAGE_UPLOAD_FAIL = 104;

    /**
     * Used by upLoadImgs: onUploadComplete fires when the success count equals its size argument,
     * and onUploadError on a failure while not yet cancelled.
     */
    public interface OnUploadCompleteCallback {
        void onUploadComplete(ArrayList<String> resultImagePaths, ArrayList<String> resultHashImgs);

        void onUploadError();
    }

    /**
     * Keys of successful batch uploads, in completion order until uploadAllImg sorts them; cleared
     * only by start.
     */
    private static ArrayList<String> resultImagePaths = new ArrayList<>();
    /**
     * Kept parallel to resultImagePaths, one entry per success: the server hash in uploadAllImg,
     * the caller's id in upLoadImgs.
     */
    private static ArrayList<String> resultHashImgs = new ArrayList<>();
    private static String resultImagePath = "";
    /**
     * Shared by all getUpimg calls and overwritten by each completion before its message is built.
     */
    private static String resultHashImg = "";
    /**
     * Set by cancell, cleared by start and getUpimg, and read by every upload's
     * UpCancellationSignal, so one failure stops all uploads in flight.
     */
    private static boolean isCancelled = false;

    /**
     * 上传头像至七牛云
     *
     * @param resultPath       图片地址
     * @param mHandler         Handler
     * @param getUploadMessage String 的Token
     */
    public static void getUpimg(final String resultPath, String faceImgName, final Handler mHandler, final String getUploadMessage) {
        // Clears a cancel left by an earlier failure so this upload is not stopped at once; the
        // result lists are untouched.
        isCancelled = false;
        UploadManager mUploadManager = QiniuManager.getInstance().getUploadManager();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date date = new Date();
        // Key is icon_ plus a second-resolution timestamp, so two calls within the same second
        // produce the same key.
        String name = "icon_" + simpleDateFormat.format(date);
        // The last argument is the upload token, as delivered by getUploadToken.
        mUploadManager.put(resultPath, name, getUploadMessage,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        if (info.isOK()) {
                            resultHashImg = "";
                            try {
                                // getString throws when "hash" is absent, and the catch lets the
                                // success message still go out. resultHashImg is cleared first, so
                                // without a non-empty hash an empty value is sent.
                                if (response != null && !TextUtils.isEmpty(response.getString("hash"))) {
                                    resultHashImg = response.getString("hash");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The success message carries the server key under resultImagePath and
                            // the hash under resultHashImg.
                            Bundle b = new Bundle();
                            b.putString("resultImagePath", key);
                            b.putString("resultHashImg", resultHashImg);
                            Message msg = new Message();
                            msg.what = Message_UploadImg;
                            msg.setData(b);
                            mHandler.sendMessage(msg);
                            ALog.d("七牛：Upload Success");
                        } else {
                            Message msg = new Message();
                            msg.what = MESSAGE_UPLOAD_FAIL;
                            mHandler.sendMessage(msg);
                            ALog.d("七牛：Upload Fail:" + info.error);
                            // Sets the shared flag after the fail message, so other in-flight
                            // uploads are cancelled as well.
                            cancell();
                        }
                        ALog.d("七牛：" + key + ",\r\n " + info
                                + ",\r\n " + response);
                    }
                }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {

                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }

        }));
    }

    /**
     * Uploads one image of a batch of realSize; call once per image after start, with the same
     * realSize each time. Successes accumulate in the shared lists, and only the success that
     * brings the count to exactly realSize sends Message_UploadImg.
     */
    public static void uploadAllImg(final String resultPath, final String finaName, final int realSize, final Handler mHandler, final String upLoadMessage) {
        UploadManager mUploadManager = QiniuManager.getInstance().getUploadManager();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date date = new Date();
        // finaName keeps keys of different images apart when they finish in the same second.
        String name = "icon_" + finaName + "_" + simpleDateFormat.format(date);
        mUploadManager.put(resultPath, name, upLoadMessage,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        if (info.isOK()) {
                            resultImagePaths.add(key);
                            // Progress is reported only when the Handler is a MntQiNiuHandler
                            // whose listener implements UploadProgressListener, as successes so
                            // far against realSize, e.g. 2 of 5.
                            if (mHandler instanceof MntQiNiuHandler
                                    && ((MntQiNiuHandler) mHandler).getUploadListener() instanceof MntQiNiuHandler.UploadProgressListener) {
                                ((MntQiNiuHandler.UploadProgressListener) ((MntQiNiuHandler) mHandler)
                                        .getUploadListener()).onUploadProgress(resultImagePaths.size(), realSize);
                            }
                            String hash = "";
                            try {
                                if (response != null && !TextUtils.isEmpty(response.getString("hash"))) {
                                    // A response without a hash adds an empty entry, so
                                    // resultHashImgs stays paired with resultImagePaths.
                                    hash = response.getString("hash");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            resultHashImgs.add(hash);
                            // Equality, so the message goes out once; if the lists already held
                            // entries from an earlier batch without start, the count can pass
                            // realSize and nothing is sent.
                            if (realSize == resultImagePaths.size()) {
                                Bundle b = new Bundle();
                                // The paths are sorted and the hashes are reordered to match.
                                final ArrayList<String> unsortedPaths = new ArrayList<>(resultImagePaths);
                                final ArrayList<String> unsortedHashes = new ArrayList<>(resultHashImgs);
                                // Natural string order of the keys; all share the icon_ prefix and
                                // the timestamp follows finaName, so the order is decided by
                                // finaName first.
                                Collections.sort(resultImagePaths, new Comparator<String>() {
                                    @Override
                                    public int compare(String o1, String o2) {
                                        return o1.compareTo(o2);
                                    }
                                });
                                // Rebuilds the hashes in sorted order by each path's old index.
                                // Example: completions b then a give paths [b, a] and hashes [hb,
                                // ha]; sorting yields [a, b], and indexOf maps them to [ha, hb].
                                // With duplicate keys, indexOf picks the first matching hash.
                                resultHashImgs.clear();
                                for (String path : resultImagePaths) {
                                    resultHashImgs.add(unsortedHashes.get(unsortedPaths.indexOf(path)));
                                }

                                b.putStringArrayList("resultImagePath", resultImagePaths);
                                b.putStringArrayList("resultHashImgs", resultHashImgs);
                                Message msg = new Message();
                                msg.what = Message_UploadImg;
                                msg.setData(b);
                                mHandler.sendMessage(msg);
                            }
                            ALog.d("七牛：Upload Success");
                        } else {
                            // Uploads failing after the flag is set send no further fail message.
                            if (!isCancelled) {
                                Message msg = new Message();
                                msg.what = MESSAGE_UPLOAD_FAIL;
                                mHandler.sendMessage(msg);
                            }
                            ALog.d("七牛：Upload Fail:" + info.error);
                            cancell();
                        }
                        ALog.d("七牛：" + key + ",\r\n " + info
                                + ",\r\n " + response);
                    }
                }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {

                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }

        }));
    }

    /**
     * Callback form of the batch upload: it records the caller's id in place of a hash and calls
     * onUploadComplete once the success count equals size. It relies on start having emptied the
     * lists.
     */
    public static void upLoadImgs(final String resultPath, final String id, final int size, String uploadMessage, final OnUploadCompleteCallback callback) {
        UploadManager mUploadManager = QiniuManager.getInstance().getUploadManager();
        // There is no timestamp in this key, so the same id always gives the same key.
        String name = "icon_" + id;
        mUploadManager.put(resultPath, name, uploadMessage,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        //当图片上传成功的时候
                        if (info.isOK()) {
                            //用来存放七牛图片的ID
                            resultHashImgs.add(id);
                            resultImagePaths.add(key);
                            if (size == resultImagePaths.size()) {
                                if (null != callback){
                                    // Passes the shared static lists themselves, so a later start
                                    // also empties what the callback received unless it copies
                                    // them.
                                    callback.onUploadComplete(resultImagePaths, resultHashImgs);
                                    for (String s : resultHashImgs){
                                        ALog.a("七牛：id = " + s);
                                    }
                                }
                            }
                            ALog.d("七牛：Upload Success");
                        } else {
                            ALog.d("七牛：Upload Fail:" + info.error);
                            // Only a failure before the flag is set reports an error; uploads
                            // cancelled by it stay silent.
                            if (null != callback && !isCancelled){
                                callback.onUploadError();
                            }
                            cancell();
                        }
                        ALog.d("七牛：" + key + ",\r\n " + info
                                + ",\r\n " + response);
                    }
                }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {

                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }

        }));
    }

    /**
     * Call before each batch; leftover entries from a previous batch would break the size checks
     * in uploadAllImg and upLoadImgs.
     */
    public static void start() {
        isCancelled = false;
        resultImagePaths.clear();
        resultHashImgs.clear();
    }

    /**
     * Only sets the flag; the SDK reads it through each upload's cancellation signal.
     */
    public static void cancell() {
        isCancelled = true;
        ALog.d("七牛：取消上传");
    }

    /**
     * Requests an upload token from the app server and posts it to the Handler as
     * Message_GetUploadToken, stored in the Bundle under that same string.
     */
    public static void getUploadToken(final Activity act, Handler mHandler) {
        Call<BaseBean<String>> mCall = Server.getInstance().getService().getQiNiuToken();
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.call(mCall, new RetrofitCallback<String>() {
            @Override
            public void success(String json) {
                if (null != json) {
                    Bundle b = new Bundle();
                    b.putString("Message_GetUploadToken", json);
                    Message msg = new Message();
                    msg.what = Message_GetUploadToken;
                    msg.setData(b);
                    mHandler.sendMessage(msg);
                } else {
                    // A null token shows only a toast and the Handler receives no message.
                    ToastUtil.showMessage("获取七牛Token失败!");
                }
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                // Request failures are likewise shown only as a toast.
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

}
