/*
 * Replaces AndroidPicker's date listener (com.github.gzuliyujiang.wheelpicker.contract). A stand-in
 * written for this project.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
