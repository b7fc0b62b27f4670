/*
 * Read-only holder for a reply's code, message and generic value. There are no setters, so
 * whatever builds it must fill the private fields itself.
 */
package com.elrivia.help.util.retrofit2;

/**
 * Reply envelope {"code","message","value"}; code "0" is success.
 */
public class BaseBean<T> {
    private String code;
    private String message;
    private T value;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getValue() {
        return value;
    }
}
