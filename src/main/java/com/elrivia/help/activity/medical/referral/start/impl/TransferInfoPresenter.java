/*
 * Drives the attachment side of the start-referral screen: voice recording and playback, picking
 * report images, and preparing upload keys before submission. State lives in the activity's
 * TransferInfoQiniuKeyCache, which holds the task id, the single MediaPlayer, the Qiniu token, the
 * collected voice and image keys, and an upload-phase flag. checkParam starts the chain. If
 * needed, a token is fetched and arrives as message 101 on mHandler. Local voice files are then
 * uploaded and reported as message 103 or 104. Finally the report-image keys are copied and the
 * UnitListener is called once.
 */
package com.elrivia.help.activity.medical.referral.start.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitParam;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitView;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.state.impl.TransferReportFile;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊申请表信息界面执行业务功能类
 */
public class TransferInfoPresenter {

    private static final String HINT_TEXT = "请输入病例描述";

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs this presenter. QiNiuUtils replies arrive here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /**callback after request data*/
            handlerContent(msg);
        }
    };

    private StartReferralActivity activity;
    /**
     * Set on each checkParam call and replaced by the next one.
     */
    private UnitListener unitListener;

    public TransferInfoPresenter(StartReferralActivity activity){
        this.activity = activity;
    }

    public void initialize(){
        // A fresh key cache is installed on every initialize. It is seeded with the intent's
        // taskId and an idle MediaPlayer.
        activity.setQiniuKeyCache(new TransferInfoQiniuKeyCache());
        activity.getQiniuKeyCache().setTaskId(activity.getIntent().getStringExtra("taskId"));
        activity.getQiniuKeyCache().setMediaPlayer(new MediaPlayer());
        activity.setUnitView("上传检查报告（最多可上传30张,选填）", () -> PictureSelectorUtils.selectPictures(activity, getSelectAbleImageSize(), new ArrayList<>()),
                new TransferInfoUnitView.OnTouchListener() {
                    @Override
                    public void onStart() {
                        // Starting a recording shows the loading view and stops any playback, so
                        // audio is not played while recording.
                        activity.setLlLoadingView(true);
                        stopPlayVoice();
                    }

                    @Override
                    public void onEnd() {
                        activity.setLlLoadingView(false);
                    }

                    @Override
                    public boolean isAudioPermissionOk() {
                        return activity.askForVideoPermission();
                    }
                },this::playVoice,HINT_TEXT);
    }

    // 最多 30 张检查报告，每次最多选 9 张
    private int getSelectAbleImageSize() {
        // Example: with 25 reports already added, min(5, 9) gives 5; with 10 added, min(20, 9)
        // gives 9.
        return Math.min(30 - activity.unit.getParam().getTransferReportFile().size(),9);
    }

    public void playVoice(int i){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without storage permission the method only asks for it and returns, so the user must
            // tap play again after granting it.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    153);
            return;
        }

        // Any existing player is released before being replaced; one that is still playing is stopped first.
        if (activity.getQiniuKeyCache().getMediaPlayer() != null) {
            if (activity.getQiniuKeyCache().getMediaPlayer().isPlaying()) activity.getQiniuKeyCache().getMediaPlayer().stop();
            activity.getQiniuKeyCache().getMediaPlayer().release();
            activity.getQiniuKeyCache().setMediaPlayer(null);
        }
        activity.getQiniuKeyCache().setMediaPlayer(new MediaPlayer());
        try {
            activity.getQiniuKeyCache().getMediaPlayer().setDataSource(activity.getVoicesListData().get(i).getFilePath());
            activity.getQiniuKeyCache().getMediaPlayer().setLooping(false);
            // prepare() is synchronous. If it or setDataSource throws, the new unprepared player
            // stays in the cache until the next playVoice replaces it.
            activity.getQiniuKeyCache().getMediaPlayer().prepare();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        activity.getQiniuKeyCache().getMediaPlayer().start();
        // The listener is attached after start. On completion it only resets the voice view; the
        // player is kept until replaced.
        activity.getQiniuKeyCache().getMediaPlayer().setOnCompletionListener(mediaPlayer -> {
            activity.setUnitResetVoiceViewState();
        });
    }

    private void stopPlayVoice(){
        // The voice view is reset in every case, but the player is stopped and released only while
        // it is playing. A paused or finished player stays in the cache.
        activity.setUnitResetVoiceViewState();
        if (activity.getQiniuKeyCache().getMediaPlayer() != null && activity.getQiniuKeyCache().getMediaPlayer().isPlaying()) {
            activity.getQiniuKeyCache().getMediaPlayer().stop();
            activity.getQiniuKeyCache().getMediaPlayer().release();
            activity.getQiniuKeyCache().setMediaPlayer(null);
        }
    }

    /**
     * 上传附件，完成后回调 UnitListener
     */
    public void checkParam(UnitListener callback) {
        setUnitListener(callback);
        // On success this class never hides the loading indicator; only the failure paths in
        // handlerContent hide it.
        activity.showLoading("加载中...");
        stopPlayVoice();
        // Clearing the collected keys makes each submission rebuild them. The voice list being
        // empty is also what lets uploadQiNiuAttachment enter its voice phase.
        activity.getQiniuKeyCache().getVoices().clear();
        activity.getQiniuKeyCache().getImages().clear();
        if (activity.getVoicesListData().size() > 0 || activity.unit.getParam().getTransferReportFile().size() > 0) {//有附件时上传
            uploadQiNiu();
        } else {//未添加附件
            finishAction();
        }
    }

    private void finishAction() {
        if (unitListener != null) unitListener.uploadFinishAction();
    }

    public void setUnitListener(UnitListener unitListener) {
        this.unitListener = unitListener;
    }

    /**
     * 七牛上传文件
     */
    private void uploadQiNiu() {
        //如果七牛token不存在，就获取,否则直接上传
        if (activity.getQiniuKeyCache().getQiNiuToken() == null) {
            getQiNiuToken();
        } else {
            uploadQiNiuAttachment();
        }
    }

    private void getQiNiuToken() {
        QiNiuUtils.getUploadToken(activity, mHandler);
        QiNiuUtils.start();
    }

    private int calculateUploadVoiceSize(List<TransferInfoUnitParam.VoiceBean> voices){
        int uploadCount = 0;
        if (voices != null && voices.size() > 0) {
            for (int i = 0; i < voices.size(); i++) {
                // Paths starting with "http" are already remote. Example: three voices with one
                // remote path give a count of 2.
                if (!voices.get(i).getFilePath().startsWith("http")) {
                    uploadCount++;
                }
            }
        }
        return uploadCount;
    }

    /**
     * 上传语音文件到七牛服务器，并记录检查报告图片的key
     */
    private void uploadQiNiuAttachment() {
        QiNiuUtils.start();
        // The voice phase runs only while voice keys are still empty. Once the keys are filled, a
        // re-entry skips to the image phase.
        if (activity.getVoicesListData().size() > 0 && activity.getQiniuKeyCache().getVoices().size() == 0) {
            activity.getQiniuKeyCache().setQiNiuType(0);
            List<TransferInfoUnitParam.VoiceBean> voices = activity.getVoicesListData();
            int uploadCount = calculateUploadVoiceSize(voices);
            for (int i = 0; i < voices.size(); i++) {
                if (voices.get(i).getFilePath().startsWith("http")) {
                    // Remote voice keys are added during this loop, and uploaded keys are appended
                    // later in handlerContent. For a list [local, remote], the cache ends up as
                    // [remoteKey, uploadedKey].
                    activity.getQiniuKeyCache().getVoices().add(activity.getVoicesListData().get(i).getVoiceKey());//如果音频的存储以http开头，表示音频为云端链接
                } else {
                    // Each local file is uploaded under its list index as the name, with the total
                    // local count passed along.
                    QiNiuUtils.uploadAllImg(voices.get(i).getFilePath(), "" + i, uploadCount, mHandler, activity.getQiniuKeyCache().getQiNiuToken());
                }
            }
            // When every voice is remote, the keys are already filled, so this re-entry goes
            // straight to the image phase.
            if (uploadCount == 0) uploadQiNiuAttachment();
            return;
        }
        // Report images are not uploaded here; their existing keys are copied from the unit's
        // parameters.
        List<TransferReportFile> files = activity.unit.getParam().getTransferReportFile();
        if (files != null && files.size() > 0) {
            for (TransferReportFile o : files) {
                activity.getQiniuKeyCache().getImages().add(o.getKey());
            }
        }
        // Resetting the phase to -1 makes any late 103 message be ignored.
        activity.getQiniuKeyCache().setQiNiuType(-1);
        finishAction();
    }

    /**
     * handler 回调
     */
    private void handlerContent(Message msg) {
        Bundle msgBundle = msg.getData();

        switch (msg.what) {
            case 101:// 获取token
                // 回调，获取 七牛上传授权 token
                if (msgBundle == null) {
                    activity.hideLoading();
                    ToastUtil.showMessage("Token获取失败,请重试");
                } else {
                    // The token is stored before continuing, and the attachment upload is called
                    // directly, skipping uploadQiNiu's null check.
                    activity.getQiniuKeyCache().setQiNiuToken(msgBundle.getString("Message_GetUploadToken"));
                    uploadQiNiuAttachment();
                }
                break;
            case 103:// 上传成功
                if (msgBundle != null) {
                    // Results are used only during the voice phase. A 103 whose list size differs
                    // from the local-file count is ignored, so completion waits for a message that
                    // carries every key.
                    if (activity.getQiniuKeyCache().getQiNiuType() == 0) {
                        ArrayList<String> picturePath = msgBundle.getStringArrayList("resultImagePath");
                        int uploadCount = calculateUploadVoiceSize(activity.getVoicesListData());
                        if (activity.getQiniuKeyCache().getVoices() != null && picturePath.size() == uploadCount) {
                            activity.getQiniuKeyCache().getVoices().addAll(picturePath);
                            uploadQiNiuAttachment();
                        }
                    }
                } else {
                    activity.getQiniuKeyCache().setQiNiuType(-1);
                    activity.hideLoading();
                    ToastUtil.showMessage("上传失败，请重试");
                }
                break;

            case 104: // 上传失败
                // A failure ends the upload: the phase is reset, loading is hidden, and the
                // UnitListener is not called.
                activity.getQiniuKeyCache().setQiNiuType(-1);
                activity.hideLoading();
                ToastUtil.showMessage("上传失败，请重试");
                break;

        }
    }

    /**
     * Called at most once per successful checkParam, either right away when there are no
     * attachments or after all keys are collected; it is never called on failure.
     */
    public interface UnitListener {
        void uploadFinishAction();
    }
}
