/*
 * Hands an image file to the OCR SDK's bank-card recognizer and passes the outcome to the caller's
 * listener. The SDK's error object reaches the caller as its message string.
 */
package com.elrivia.help.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * Reads a bank card number from a photo through the OCR service.
 */
public class RecognizeService {

    public interface BankResultListener {
        void onResult(BankCardResult result);

        void onError(String error);
    }

    /**
     * The path is wrapped as a File as given. The method returns at once, and the listener is
     * called later from the SDK's callback.
     */
    public static void recBankCard(Context ctx, String filePath, final BankResultListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                // Only the message text of the OCRError reaches the caller; its other details are
                // dropped.
                listener.onError(error.getMessage());
            }
        });
    }
}
