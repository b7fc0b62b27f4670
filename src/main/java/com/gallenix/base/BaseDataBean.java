package com.gallenix.base;

import java.io.Serializable;

/**
 * Code and message of the reply envelope; subclasses add their own value.
 */
public class BaseDataBean implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
