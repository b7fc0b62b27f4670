/*
 * Replaces PictureSelector 2.x's long-picture view (com.luck.picture.lib.widget.longimage). A
 * stand-in written for this project: only the type the ImageEngine hook names; the stand-in's
 * preview shows every picture in an ImageView and passes no view of this type.
 */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.view.View;

public class SubsamplingScaleImageView extends View {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }
}
