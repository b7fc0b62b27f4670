package com.elrivia.help.util;

import android.app.Activity;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.gallenix.common.util.GlideEngine;
import com.gallenix.constant.AppMediaConstant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PictureSelectorUtils {
    public static final int SELECT_PICTURE_MAX_COUONT = 1;

    /**
     * Camera-only capture of one image. The result goes to act's onActivityResult under
     * PictureConfig.CHOOSE_REQUEST. Every picker here uses that same request code, so callers
     * cannot tell them apart by code.
     */
    public static void takeOnePicture(Activity act) {
        PictureSelector.create(act)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void selectAll(Activity act,int maxNum,  List<LocalMedia> selectedMedia) {
        // Gallery of both images and videos. selectedMedia is the list shown as already selected.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWithVideoImage(false)// 是否显示当前选中视频
                .isMaxSelectEnabledMask(true)// 最大选择,控制蒙层的显示
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏，RecyclerView滚动到顶部,默认true
                .maxVideoSelectNum(1) // 视频最大选择数量 ,如果没有单独设置的需求则可以不设置同用maxSelectNum字段
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 在点击乾坤按钮时候，当未选择任何资源是否禁止退出，true则不退出，否则退出并返回空数据
                .closeAndroidQChangeWH(true)//如果视频有旋转角度，则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // 老版本视频宽高校验 ,适配AndroidQ时注释掉即可
                .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选 MULTIPLE or SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .hideBottomControls(true)
.isGif(false)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(selectedMedia)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Single-image pick with compression on. Unlike the overload below, no preselection is passed.
     */
    public static void selectSinglePicturesNew(Activity act, boolean isCamera) {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine()) // 请参考Demo GlideEngine.java
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选 MULTIPLE or SINGLE
                .previewImage(true)
                .isCamera(isCamera)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Same settings as the overload above, plus selectedMedia passed as the current selection.
     */
    public static void selectSinglePicturesNew(Activity act, boolean isCamera, List<LocalMedia> selectedMedia) {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine()) // 请参考Demo GlideEngine.java
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选 MULTIPLE or SINGLE
                .previewImage(true)
                .isCamera(isCamera)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                 .selectionData(selectedMedia)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Multi-image pick capped at maxNum, with selectedMedia preselected.
     */
    public static void selectPictures(Activity act, int maxNum, List<LocalMedia> selectedMedia) {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine()) // 请参考Demo GlideEngine.java
                .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选 MULTIPLE or SINGLE
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectedMedia)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    // 通过路径获取文件生成新的文件目录
    public static String getNewFilePath(String fileName, String accountID) {
        // Copies fileName into the picture folder under a new name and returns the new path. Any
        // IOException yields "" rather than null, so callers must check for empty. This includes a
        // missing target folder, which FileOutputStream reports as FileNotFoundException.
        try {
            File oldfile = new File(fileName);
            File newFile = new File(createTargetFilePath(accountID));
            copyFile(oldfile, newFile);
            return newFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String createTargetFilePath(String accountID) {
        // The pattern gives a 17-digit timestamp down to milliseconds. For accountID "7" the path
        // is PicFolderName + "7_" + timestamp + "_pic.jpg". With no account the prefix and its
        // underscore are dropped. The extension is always .jpg, whatever the source format.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        if (!TextUtils.isEmpty(accountID)) {
            // PicFolderName is joined with no separator added here. Two copies for the same
            // account in the same millisecond get the same name, and the later one overwrites the
            // earlier.
            return AppMediaConstant.PicFolderName + accountID + "_" + format.format(new Date()) + "_pic.jpg";
        } else {
            return AppMediaConstant.PicFolderName + format.format(new Date()) + "_pic.jpg";
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldFile    原文件
     * @param targetFile 复制后文件
     */
    private static void copyFile(File oldFile, File targetFile) throws IOException {
        // The streams are declared outside try so finally can close whichever ones were opened. If
        // opening the target fails, the already opened source is still closed.
        BufferedInputStream reader = null;
        BufferedOutputStream writer = null;
        try {

            reader = new BufferedInputStream(new FileInputStream(oldFile));
            // An existing target file is truncated and overwritten.
            writer = new BufferedOutputStream(new FileOutputStream(targetFile));
            // 5 KB buffer, 5120 bytes.
            byte[] buffer = new byte[1024 * 5];
            int readSize;
            while ((readSize = reader.read(buffer)) != -1) {
                // Write only readSize bytes, since the last read is usually shorter than the
                // buffer.
                writer.write(buffer, 0, readSize);

            }
            writer.flush();
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (writer != null) {
                writer.close();
            }
        }
    }
}
