/*
 * Describes one tool entry, with an identifying code, an icon, a display name, a web address and a
 * sort position, all stored and returned as given.
 */
package com.elrivia.help.bean.doctor;

import java.io.Serializable;

public class MedToolBox implements Serializable {
    private String funcCode;//String	功能标识
    private String funcIcon;//String	图标
    /**
     * Boxed Integer, so it is null until set; sorting entries by it must handle null before
     * comparing or unboxing.
     */
    private Integer funcOrder;//Integer	排序
    private String funcShowName;//String	展示名称
    /**
     * A plain String with no format check, so an empty or malformed address is stored as given.
     */
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getFuncIcon() {
        return funcIcon;
    }

    public void setFuncIcon(String funcIcon) {
        this.funcIcon = funcIcon;
    }

    public Integer getFuncOrder() {
        return funcOrder;
    }

    public void setFuncOrder(Integer funcOrder) {
        this.funcOrder = funcOrder;
    }

    public String getFuncShowName() {
        return funcShowName;
    }

    public void setFuncShowName(String funcShowName) {
        this.funcShowName = funcShowName;
    }
}
