/*
 * Media type codes and the folder name prefix for saved pictures.
 */
package com.gallenix.constant;

public class AppMediaConstant {
    public static final String MediaTypePicture = "1";
    public static final String MediaTypeVideo = "2";
    public static final String PicFolderName = "doctor_";
}
