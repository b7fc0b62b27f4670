package com.elrivia.help.view.picture;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Drops the picture copies that SavePictureArrayThread made in the app's cache ("picture").
 */
public class PictureClearUtil {

    public static void clear() {
        FileUtils.deleteAllInDir(new File(Utils.getApp().getCacheDir(), "picture"));
    }
}
