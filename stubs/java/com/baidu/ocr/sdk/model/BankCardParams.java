// Stand-in for Baidu OCR's bank card request (the photo to read); the stand-in refuses every
// recognition, as no token is ever granted. Not the vendor's code.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
