/*
 * Holds the shared state of one transfer-info unit: voice recordings with their adapter and
 * per-row play flags, pictures with their adapter, and the uploaded report files that the picture
 * grid is built from. The upload controllers read and replace these lists and adapters through the
 * accessors. The report files are the source, and the photos list is rebuilt from them.
 */
package com.elrivia.help.activity.medical.referral.impl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.activity.medical.referral.state.impl.TransferReportFile;

import java.util.ArrayList;
import java.util.List;

public class TransferInfoUnitParam {

    private BaseQuickAdapter<VoiceBean, BaseViewHolder> voiceAdapter;
    private List<VoiceBean> voices = new ArrayList<>();
    private List<PhotographBean> photos = new ArrayList<>();
    private BaseQuickAdapter<PhotographBean, BaseViewHolder> photoAdapter;
    /**
     * Per-row playing flags that the voice adapters read by layout position; the array starts with
     * five entries.
     */
    private boolean[] isPlay = new boolean[5];
    private TransferInfoRecordUploadController.onPlayClickListener playListener;
    /**
     * The setter can replace this list with null, and the picture controller treats null as empty.
     */
    private List<TransferReportFile> transferReportFile = new ArrayList<>();

    public List<TransferReportFile> getTransferReportFile() {
        return transferReportFile;
    }

    public void setTransferReportFile(List<TransferReportFile> transferReportFile) {
        this.transferReportFile = transferReportFile;
    }

    /**
     * This only appends to the report-file list; the grid shows the new files after the picture
     * controller rebuilds it with disposeRvData.
     */
    public void addUploadedPicture(List<TransferReportFile> data) {
        this.transferReportFile.addAll(data);
    }

    public TransferInfoRecordUploadController.onPlayClickListener getPlayListener() {
        return playListener;
    }

    public void setPlayListener(TransferInfoRecordUploadController.onPlayClickListener playListener) {
        this.playListener = playListener;
    }

    public boolean[] getIsPlay() {
        return isPlay;
    }

    /**
     * The array is stored without copying, so it must cover every voice row position.
     */
    public void setIsPlay(boolean[] isPlay) {
        this.isPlay = isPlay;
    }

    public BaseQuickAdapter<VoiceBean, BaseViewHolder> getVoiceAdapter() {
        return voiceAdapter;
    }

    public void setVoiceAdapter(BaseQuickAdapter<VoiceBean, BaseViewHolder> voiceAdapter) {
        this.voiceAdapter = voiceAdapter;
    }

    public List<VoiceBean> getVoices() {
        return voices;
    }

    /**
     * The given list itself is stored, so later changes to it by the caller show up here.
     */
    public void setVoices(List<VoiceBean> voices) {
        this.voices = voices;
    }

    public void addVoices(VoiceBean voiceBean) {
        voices.add(voiceBean);
    }

    /**
     * The index must be within the list, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeVoices(int index) {
        voices.remove(index);
    }

    public BaseQuickAdapter<PhotographBean, BaseViewHolder> getPhotoAdapter() {
        return photoAdapter;
    }

    public void setPhotoAdapter(BaseQuickAdapter<PhotographBean, BaseViewHolder> photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    public List<PhotographBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotographBean> photos) {
        this.photos = photos;
    }

    public void addPhotos(PhotographBean photographBean) {
        photos.add(photographBean);
    }

    /**
     * The index must be within photos. The picture controller removes the matching report file
     * first and then rebuilds this list, which replaces it anyway.
     */
    public void removePhotos(int index) {
        photos.remove(index);
    }

    public static class VoiceBean {

        private String filePath;
        /**
         * Recording length in seconds, which the adapters show as the label and use to size the
         * bubble.
         */
        private int length;
        private String voiceKey;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getVoiceKey() {
            return voiceKey;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }
    }

    public static class PhotographBean {

        /**
         * 是否添加图片
         */
        private boolean isAdd = false;
        /**
         * 图片地址
         */
        private String url;
        private String imgKey;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * True marks the placeholder tile appended after the pictures; the controller creates it
         * without a url.
         */
        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public String getImgKey() {
            return imgKey;
        }

        public void setImgKey(String imgKey) {
            this.imgKey = imgKey;
        }
    }

}
