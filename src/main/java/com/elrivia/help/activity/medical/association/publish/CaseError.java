/*
 * Holds the outcome of one input check: a flag for whether an error was found, the field it came
 * from and the message for the error popup. Each constructor sets only the values it is given;
 * anything left out stays false or null, so the no-argument form means no error.
 */
package com.elrivia.help.activity.medical.association.publish;

/**
 *  用户标记是否还存在错误
 */
public class CaseError {
    /**
     *  是否有报错
     */
    boolean checkError = false;
    /**
     *  错误弹窗内容
     */
    String errorMsg;
    /**
     *  错误消息来源
     */
    String errorField;

    public CaseError() {
    }

    public CaseError(boolean checkError) {
        this.checkError = checkError;
    }

    public CaseError(boolean checkError, String errorField) {
        this.checkError = checkError;
        this.errorField = errorField;
    }

    public CaseError(boolean checkError, String errorField, String errorMsg) {
        this.checkError = checkError;
        this.errorField = errorField;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isCheckError() {
        return checkError;
    }

    public void setCheckError(boolean checkError) {
        this.checkError = checkError;
    }

    public String getErrorField() {
        return errorField;
    }

    public void setErrorField(String errorField) {
        this.errorField = errorField;
    }
}
