package com.elrivia.help.ocr;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** The file the OCR camera writes its photo to and recognition reads back. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
