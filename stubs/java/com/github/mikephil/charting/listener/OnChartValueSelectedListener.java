/*
 * Replaces MPAndroidChart's OnChartValueSelectedListener. A stand-in written for this project:
 * only the members the health-record screens call.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
