/*
 * Replaces MPAndroidChart's LineData (the data sets of a line chart). A stand-in written for this
 * project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean drawValues) {
        for (ILineDataSet set : dataSets) {
            ((LineDataSet) set).setDrawValues(drawValues);
        }
    }
}
