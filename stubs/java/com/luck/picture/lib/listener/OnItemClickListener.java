/*
 * Replaces PictureSelector's item click listener (com.luck.picture.lib.listener). A stand-in
 * written for this project.
 */
package com.luck.picture.lib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
