/*
 * Replaces Android-PickerView's wheel change listener (com.bigkoo.pickerview.listener). A stand-in
 * written for this project.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
