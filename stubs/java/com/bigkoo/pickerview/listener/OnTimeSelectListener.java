/*
 * Replaces Android-PickerView's confirm listener (com.bigkoo.pickerview.listener). A stand-in
 * written for this project.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
