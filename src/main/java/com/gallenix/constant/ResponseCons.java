/*
 * Response code string that marks a successful server reply.
 */
package com.gallenix.constant;

public class ResponseCons {
    public static final String SUCCESS_CODE = "0";
}
