/*
 * Opens the camera app on first creation and again on each tap of the take-picture button. ZXing
 * then reads a QR code from the returned picture. A picture without a readable code shows a toast
 * and leaves the screen open for another try; a read code ends the activity with its text.
 */
package com.elrivia.help.zxing.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code: takes a picture with the device's camera (its capture intent) and reads the
 * code in it. The text goes back with result code {@link #RESULT_CODE} under the "result" extra.
 */
public class CaptureActivity extends BaseActivity {
    /**
     * Callers must compare against this value, not RESULT_OK, to find a scanned result.
     */
    public static final int RESULT_CODE = 106;
    private static final int REQUEST_PICTURE = 1;

    @Override
    public int contentLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvTakePicture).setOnClickListener(v -> takePicture());
        // Only on a fresh start; after the activity is recreated, the camera is not launched a
        // second time.
        if (savedInstanceState == null) {
            takePicture();
        }
    }

    private void takePicture() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
        } catch (ActivityNotFoundException e) {
            showToast("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns quietly, with no toast.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Without an output address, the capture intent returns only a small preview bitmap in
        // "data", so the code must be legible at that size.
        Bitmap picture = data.getParcelableExtra("data");
        String text = picture == null ? null : decode(picture);
        if (text == null) {
            showToast("未识别到二维码，请重新拍摄");
            return;
        }
        setResult(RESULT_CODE, new Intent().putExtra("result", text));
        finish();
    }

    /** The text of the QR code in the picture, or null when none can be read. */
    public static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // One ARGB int per pixel, row by row with stride width; e.g. a 160×120 picture gives 19200
        // ints.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy; UTF-8 is the charset used to turn the code's bytes
        // into text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(bitmap, hints).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
