/*
 * Replaces AndroidPicker's time listener (com.github.gzuliyujiang.wheelpicker.contract). A stand-in
 * written for this project.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
