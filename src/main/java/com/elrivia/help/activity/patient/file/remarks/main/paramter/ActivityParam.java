/*
 * Holds the state of the add-remarks screen in one mutable object: the Intent extra keys, the
 * values read from them, the photo list with its adapter, the classify entries with a chosen
 * index, and a date picker. Fields are plain references with getters and setters and no checks. A
 * list handed to a setter is the same object the getter returns, so changes made through either
 * side are shared. Every field except selectList starts as null, or as zero for the ints, until it
 * is set.
 */
package com.elrivia.help.activity.patient.file.remarks.main.paramter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.bean.patient.RemarksClassifyBean;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    /**
     * Keys for the Intent extras that carry the page type, patient id, url list, date, classify
     * and matter values; the sending and receiving sides must use these same constants.
     */
    public static final String IntentT = "type";
    public static final String IntentP = "patientId";
    public static final String IntentU = "urlList";
    public static final String IntentD = "date";
    public static final String IntentC = "classify";
    public static final String IntentM = "matter";

    private int pageType;
    private String patientId;
    private List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean> urlAPIBean;
    private String date;
    private String classify;
    private String matter;
    private int maxSize;
    /**
     * The only list created up front. getSelectList therefore returns an empty list rather than
     * null before anything is added, unless setSelectList(null) is called.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<RemarksClassifyBean> classifyBeans;
    /**
     * An index into classifyBeans that starts at 0 even while classifyBeans is still null, so
     * check the list before indexing with it.
     */
    private int pitchOnPosition;
    private List<String> resultPathResult;
    private List<String> fullUrl;
    private List<PhotographBean> photoBean;
    /**
     * The adapter and picker are stored by reference alongside plain data; their getters return
     * null until whoever creates them calls the matching setter.
     */
    private BaseQuickAdapter<PhotographBean, BaseViewHolder> adapter;
    private DatePicker datePicker;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean> getUrlAPIBean() {
        return urlAPIBean;
    }

    public void setUrlAPIBean(List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean> urlAPIBean) {
        this.urlAPIBean = urlAPIBean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public List<RemarksClassifyBean> getClassifyBeans() {
        return classifyBeans;
    }

    public void setClassifyBeans(List<RemarksClassifyBean> classifyBeans) {
        this.classifyBeans = classifyBeans;
    }

    public int getPitchOnPosition() {
        return pitchOnPosition;
    }

    public void setPitchOnPosition(int pitchOnPosition) {
        this.pitchOnPosition = pitchOnPosition;
    }

    public List<String> getResultPathResult() {
        return resultPathResult;
    }

    public void setResultPathResult(List<String> resultPathResult) {
        this.resultPathResult = resultPathResult;
    }

    public List<String> getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(List<String> fullUrl) {
        this.fullUrl = fullUrl;
    }

    public List<PhotographBean> getPhotoBean() {
        return photoBean;
    }

    public void setPhotoBean(List<PhotographBean> photoBean) {
        this.photoBean = photoBean;
    }

    public BaseQuickAdapter<PhotographBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<PhotographBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    public void setDatePicker(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    /**
     * One cell of the photo list. url defaults to null and add to false; both are set only through
     * their setters.
     */
    public static class PhotographBean {
        private String url;
        private boolean add;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
