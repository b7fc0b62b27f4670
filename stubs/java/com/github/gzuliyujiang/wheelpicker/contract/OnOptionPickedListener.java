/*
 * Replaces AndroidPicker's option listener (com.github.gzuliyujiang.wheelpicker.contract). A
 * stand-in written for this project.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
