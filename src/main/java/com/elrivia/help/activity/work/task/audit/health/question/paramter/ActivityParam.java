/*
 * Holds per-screen state that must outlive the short-lived presenter instances. This covers the
 * review detail and task id read from the intent, the single current MediaPlayer, the upload
 * token, and the lists of uploaded voice and image results sent with the submission. All members
 * are plain getters and setters. The presenter clears the lists before each submit and swaps in
 * new list objects as each upload batch succeeds.
 */
package com.elrivia.help.activity.work.task.audit.health.question.paramter;

import android.media.MediaPlayer;

import com.elrivia.help.bean.work.PendingTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    private PendingTaskDetailBean.HealthPrescriptionReviewDetailVo healthPrescriptionReviewDetailVo;
    private String taskId;
    private MediaPlayer mediaPlayer;
    /**
     * null means no token has been fetched yet. uploadQiNiu fetches one only in that case, and
     * every later submit on the same screen reuses it.
     */
    private String qiNiuToken = null;
    /**
     * An empty list tells uploadQiNiuAttachment that this batch still needs uploading. Because the
     * setters replace the list object, references taken earlier do not see new results.
     */
    private List<String> images = new ArrayList<>();
    private List<String> voices = new ArrayList<>();
    /**
     * Tells handlerContent which list an upload success message belongs to.
     */
    private int qiNiuType = -1;//图片：1  语音：0  默认：-1

    public PendingTaskDetailBean.HealthPrescriptionReviewDetailVo getHealthPrescriptionReviewDetailVo() {
        return healthPrescriptionReviewDetailVo;
    }

    public void setHealthPrescriptionReviewDetailVo(PendingTaskDetailBean.HealthPrescriptionReviewDetailVo healthPrescriptionReviewDetailVo) {
        this.healthPrescriptionReviewDetailVo = healthPrescriptionReviewDetailVo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        this.qiNiuToken = qiNiuToken;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getVoices() {
        return voices;
    }

    public void setVoices(List<String> voices) {
        this.voices = voices;
    }

    public int getQiNiuType() {
        return qiNiuType;
    }

    public void setQiNiuType(int qiNiuType) {
        this.qiNiuType = qiNiuType;
    }
}
