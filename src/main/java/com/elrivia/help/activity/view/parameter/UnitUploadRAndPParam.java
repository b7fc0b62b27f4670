/*
 * Holds the shared state of the recording-and-picture upload screen, which both controllers read
 * and replace. It stores the voice list with its adapter, per-slot play flags and play listener,
 * and the photo list with its adapter. It also holds the picked media list, the derived full-path
 * list and an editable flag. Getters return the live lists and array, so changes made through them
 * alter this state directly. The add and remove helpers act on whatever list is currently stored.
 */
package com.elrivia.help.activity.view.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.activity.view.controller.UnitUploadRecordingController;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频录制与图像采集的参数控制集合
 *
 */
public class UnitUploadRAndPParam {

    /**
     * Sets the size of the play-flag array here and in resetVoiceViewState, which caps how many
     * voice rows can be indexed.
     */
    public static final int MAX_VOICE_SIZE=3;
    private UnitUploadRecordingController.onPlayClickListener playListener;
    /**
     * Slot i holds whether the voice row at layout position i is playing; it is replaced as a
     * whole, not cleared in place.
     */
    private boolean[] isPlay=new boolean[MAX_VOICE_SIZE];//是否正在播放
    private BaseQuickAdapter<VoiceBean, BaseViewHolder> voiceAdapter;//语音的适配器
    private List<VoiceBean> voices=new ArrayList<>();//语音数据源
    private boolean isEditable=true;//界面状态
    private BaseQuickAdapter<PhotographBean, BaseViewHolder> photoAdapter;//图片的适配器
    private List<PhotographBean> photos=new ArrayList<>();//图片数据源
    /**
     * This is the source list: disposeRvData builds photos and fullUrl from the paths of these
     * items.
     */
    private List<LocalMedia> selectList=new ArrayList<>();//已选择的媒体集合
    /**
     * Null until setFullUrl is first called, so addFullUrl and removeFullUrl throw
     * NullPointerException before disposeRvData has run.
     */
    private List<String> fullUrl;//全路径集合

    public UnitUploadRecordingController.onPlayClickListener getPlayListener() {
        return playListener;
    }

    public void setPlayListener(UnitUploadRecordingController.onPlayClickListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Returns the array itself, so the adapter sees a flag set through it at the next bind without
     * calling setIsPlay.
     */
    public boolean[] getIsPlay() {
        return isPlay;
    }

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

    public void setVoices(List<VoiceBean> voices) {
        this.voices = voices;
    }
    public void addVoices(VoiceBean bean){
        this.voices.add(bean);
    }
    /**
     * Removes by position, so an index outside the list throws IndexOutOfBoundsException; callers
     * such as deleteRvData check the range first.
     */
    public void removeVoices(int i){this.voices.remove(i);}

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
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
    public void addPhotos(PhotographBean bean){
        this.photos.add(bean);
    }
    public void removePhotos(int i){this.photos.remove(i);}

    /**
     * 图片视频选择集合
     */
    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public void addSelectList(LocalMedia bean){this.selectList.add(bean);}

    /**
     * Only removes by position; deleteRvData checks 0 ≤ i < size before calling it.
     */
    public void removeSelectList(int i){this.selectList.remove(i);}

    public List<String> getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(List<String> fullUrl) {
        this.fullUrl = fullUrl;
    }
    public void addFullUrl(String url){
        this.fullUrl.add(url);
    }

    public void removeFullUrl(int i){this.fullUrl.remove(i);}

    /**
     * One recorded clip: the file path and a whole-number length that the voice row shows with an
     * "s'" suffix and uses to size its width.
     */
    public static class VoiceBean{
        private String filePath;//录音文件全路径
        private int length;//录音时长

        public String getFilePath() { return filePath; }

        public void setFilePath(String filePath) { this.filePath = filePath; }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }

    /**
     * One grid cell; when isAdd is true it is the add placeholder and has no url, and convert
     * skips image loading for it.
     */
    public static class PhotographBean{
        private String url;//图片全路径
        private boolean isAdd=false;//是否是添加按钮

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }

        public boolean isAdd() { return isAdd; }

        public void setAdd(boolean add) { isAdd = add; }
    }
}
