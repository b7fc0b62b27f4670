/*
 * Replaces PictureSelector 2.x's picker settings (com.luck.picture.lib.PictureSelectionModel). A
 * stand-in written for this project: forResult opens PictureSelectorActivity, whose result
 * PictureSelector.obtainMultipleResult reads in onActivityResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity, int chooseMode, boolean cameraOnly) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA_ONLY, cameraOnly);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, min);
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_VIDEO, max);
        return this;
    }

    /** PictureConfig.SINGLE returns at the first tap; MULTIPLE picks until done. */
    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SINGLE, mode == PictureConfig.SINGLE);
        return this;
    }

    /** A camera tile first in the grid. */
    public PictureSelectionModel isCamera(boolean camera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        intent.putExtra(PictureSelectorActivity.EXTRA_GIF, gif);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int columns) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN, columns);
        return this;
    }

    /** Files already picked: shown as picked, in this order. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTED, selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected));
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selected) {
        return selectionMedia(selected);
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return imageEngine(engine);
    }

    // Cropping, compression, previews inside the picker and display tweaks are not done by this
    // stand-in: the files come back as they are on the device.
    public PictureSelectionModel isWithVideoImage(boolean value) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean value) {
        return this;
    }

    public PictureSelectionModel isAutomaticTitleRecyclerTop(boolean value) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean value) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean value) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean value) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean value) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean value) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean value) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean value) {
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean value) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int value) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int value) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float value) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean value) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean value) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean value) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean value) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelectorActivity.imageEngine = imageEngine;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the pictures full screen, one per page, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        MediaPreview.showImages(activity, position, medias, imageEngine);
    }
}
