// Stand-in for Baidu OCR's error. Not the vendor's code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {
    /** The stand-in's own code: the licence/token service refused. */
    public static final int ACCESS_TOKEN_REFUSED = 1;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
