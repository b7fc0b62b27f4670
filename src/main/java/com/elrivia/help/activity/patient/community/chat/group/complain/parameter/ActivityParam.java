/*
 * Holds the complaint screen's state so that successive presenter instances share it through the
 * activity. It carries the intent extras, the picker selection, the grid rows and local paths
 * derived from that selection, the cached upload token and the uploaded image paths. The presenter
 * rebuilds photos and fullUrl and empties images whenever the selection changes.
 */
package com.elrivia.help.activity.patient.community.chat.group.complain.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    private BaseQuickAdapter<UnitUploadRAndPParam.PhotographBean, BaseViewHolder> adapter;
    /**
     * 最大选择照片数
     */
    private int max = 9;

    //七牛云上传 token
    private String qiNiuToken = null;

    /**
     * Read from the intent; -1 when the extra is absent, while the activity's checked starter
     * passes only 2 or 3.
     */
    private int feedType;
    private String sourceId;

    /**
     * Starts as an empty list, but setSelectList stores whatever the picker returns, which is why
     * callers null-check it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Grid rows: one per selected picture plus a trailing add tile while below max, e.g. 3
     * selected with max 9 gives 4 rows.
     */
    private List<UnitUploadRAndPParam.PhotographBean> photos = new ArrayList<>();
    /**
     * Uploaded paths; an empty list means nothing is uploaded yet for the current selection, which
     * makes the next submit upload again.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Local paths in selection order, used by the picture viewer; null until the presenter first
     * rebuilds the grid.
     */
    private List<String> fullUrl;
    private List<String> list;

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        this.qiNiuToken = qiNiuToken;
    }

    public BaseQuickAdapter<UnitUploadRAndPParam.PhotographBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<UnitUploadRAndPParam.PhotographBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    /**
     * No bounds check here; the presenter checks the index before calling.
     */
    public void removeSelectList(int index) {
        this.selectList.remove(index);
    }

    public List<UnitUploadRAndPParam.PhotographBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<UnitUploadRAndPParam.PhotographBean> photos) {
        this.photos = photos;
    }

    public void removePhotos(int index) {
        this.photos.remove(index);
    }

    public List<String> getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(List<String> fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void removeFullUrl(int index) {
        this.fullUrl.remove(index);
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
