/*
 * Gathers the fields a phrase request may carry: doctor id, phrase type, content and phrase id,
 * all as strings. Not every field applies to every request. By its comment, the id serves
 * deletion, and fields a request does not use stay null.
 */
package com.elrivia.help.bean.jkfw;

/**
 * 常用语请求
 *
 */
public class CommonlyRequest {
    private String usefulExpressionsDoctorId;//医生id
    /**
     * The type is free text here, and no set of allowed values is checked.
     */
    private String usefulExpressionsType;//常用语类型
    private String usefulExpressionsContent;//内容／标题
    private String usefulExpressionsId;//删除常用语的id

    public String getUsefulExpressionsContent() {
        return usefulExpressionsContent;
    }

    public void setUsefulExpressionsContent(String usefulExpressionsContent) {
        this.usefulExpressionsContent = usefulExpressionsContent;
    }

    public String getUsefulExpressionsDoctorId() {
        return usefulExpressionsDoctorId;
    }

    public void setUsefulExpressionsDoctorId(String usefulExpressionsDoctorId) {
        this.usefulExpressionsDoctorId = usefulExpressionsDoctorId;
    }

    public String getUsefulExpressionsType() {
        return usefulExpressionsType;
    }

    public void setUsefulExpressionsType(String usefulExpressionsType) {
        this.usefulExpressionsType = usefulExpressionsType;
    }

    public String getUsefulExpressionsId() {
        return usefulExpressionsId;
    }

    public void setUsefulExpressionsId(String usefulExpressionsId) {
        this.usefulExpressionsId = usefulExpressionsId;
    }
}
