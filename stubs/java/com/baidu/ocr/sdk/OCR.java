// Stand-in for Baidu OCR (the recogniser and its licence/token service are the vendor's): the
// licence/token step always refuses, on the main looper, with OCRError.ACCESS_TOKEN_REFUSED, so
// callers go on without OCR (the card number is typed). Not the vendor's code.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        refuse(listener);
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        refuse(listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        refuse(listener);
    }

    private static <T> void refuse(final OnResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(OCRError.ACCESS_TOKEN_REFUSED, "licence refused: no OCR service here"));
            }
        });
    }
}
