/*
 * Replaces MPAndroidChart's LineDataProvider. A stand-in written for this project: only the
 * members the health-record screens call.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
