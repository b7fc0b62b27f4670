/*
 * Replaces MPAndroidChart's ILineDataSet. A stand-in written for this project: only the members
 * the health-record screens call.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();

    int getColor();
}
