package com.elrivia.help.bean;

/**
 * Code and message of the reply envelope; subclasses add their own value.
 */
public class BaseResponseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
