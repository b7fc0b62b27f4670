// Stand-in for Baidu OCR's card camera screen (the camera is a device): a plain screen built in code
// saying no camera is here; leaving it returns RESULT_CANCELED. Needs a manifest entry. Not the
// vendor's code.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        TextView text = new TextView(this);
        text.setText("本机没有相机，请手动输入卡号");
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
