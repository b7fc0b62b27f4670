/*
 * Holds the file details screen's state: the thumbnail URLs shown in the grid, the full-size URLs
 * opened by the image browser, and the adapter that displays the thumbnails. The two lists are
 * matched by position, so entry i of fullUrl is the full-size version of thumbnail i.
 */
package com.elrivia.help.activity.patient.file.details.parameter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityParam {

    private List<String> thumbUrl;

    private List<String> fullUrl;

    private BaseQuickAdapter<String,BaseViewHolder> adapter;

    public BaseQuickAdapter<String, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<String, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public List<String> getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(List<String> thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public List<String> getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(List<String> fullUrl) {
        this.fullUrl = fullUrl;
    }
}
