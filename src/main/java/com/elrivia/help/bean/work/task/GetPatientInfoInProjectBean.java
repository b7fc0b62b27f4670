/*
 * Holds one patient's profile, as strings for birthday, weights, height, due date and similar
 * values, plus report and scale lists, and the handling result held in content, image and voice.
 * The accessors store and return values unchanged. isProcessed derives a yes or no from the result
 * fields alone. Java serialization of an instance succeeds only if every element actually stored
 * in the lists is serializable too.
 */
package com.elrivia.help.bean.work.task;

import android.text.TextUtils;

import com.elrivia.help.bean.work.ScaleVoListBean;
import com.elrivia.help.bean.work.VoiceBean;

import java.io.Serializable;
import java.util.List;

public class GetPatientInfoInProjectBean implements Serializable {
    private String beforeWeight;
    private String custBirthday;
    private String custHeadPortrait;
    private String custName;
    private String custPhone;
    private String custPregnancy;
    private String custSex;
    private String dueDate;
    private String embryNumber;
    private String height;
    /**
     * Boxed Boolean, so it stays null until set or filled in, unlike the primitive that its getter
     * and setter use.
     */
    private Boolean isPortrayal;
    private String nowWeight;
    private String patientsServiceApplyInfo;
    /**
     * Both lists are kept as handed in, so the caller and this bean share the same list object.
     */
    private List<ReportVoListBean> reportVoList;
    private List<ScaleVoListBean> scaleVoList;

    /**
     * These three fields are the handling result: isProcessed looks only at them and ignores every
     * profile field above.
     */
    private String content;
    private List<String> image;
    private List<VoiceBean> voice;

    public String getBeforeWeight() {
        return beforeWeight;
    }

    public void setBeforeWeight(String beforeWeight) {
        this.beforeWeight = beforeWeight;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public String getCustHeadPortrait() {
        return custHeadPortrait;
    }

    public void setCustHeadPortrait(String custHeadPortrait) {
        this.custHeadPortrait = custHeadPortrait;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustPregnancy() {
        return custPregnancy;
    }

    public void setCustPregnancy(String custPregnancy) {
        this.custPregnancy = custPregnancy;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getEmbryNumber() {
        return embryNumber;
    }

    public void setEmbryNumber(String embryNumber) {
        this.embryNumber = embryNumber;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isIsPortrayal() {
        return isPortrayal;
    }

    public void setIsPortrayal(boolean isPortrayal) {
        this.isPortrayal = isPortrayal;
    }

    public String getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(String nowWeight) {
        this.nowWeight = nowWeight;
    }

    public String getPatientsServiceApplyInfo() {
        return patientsServiceApplyInfo;
    }

    public void setPatientsServiceApplyInfo(String patientsServiceApplyInfo) {
        this.patientsServiceApplyInfo = patientsServiceApplyInfo;
    }

    public List<ReportVoListBean> getReportVoList() {
        return reportVoList;
    }

    public void setReportVoList(List<ReportVoListBean> reportVoList) {
        this.reportVoList = reportVoList;
    }

    public List<ScaleVoListBean> getScaleVoList() {
        return scaleVoList;
    }

    public void setScaleVoList(List<ScaleVoListBean> scaleVoList) {
        this.scaleVoList = scaleVoList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<VoiceBean> getVoice() {
        return voice;
    }

    public void setVoice(List<VoiceBean> voice) {
        this.voice = voice;
    }

    /**
     * Returns true as soon as any one of text, images or voice is present. For example, content ""
     * with an empty image list and one voice entry gives true, while content null with both lists
     * null or empty gives false.
     */
    public boolean isProcessed(){
        // 已处理 返回true
        if (content != null && !TextUtils.isEmpty(content)) {
            return true;
        }
        // A list that is present but empty counts the same as a missing one.
        if (image != null && image.size() > 0) {
            return true;
        }
        if (voice != null && voice.size() > 0) {
            return true;
        }
        // Reached only when all three result fields are null or empty.
        return false;
    }
}
