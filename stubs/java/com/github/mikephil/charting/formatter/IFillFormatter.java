/*
 * Replaces MPAndroidChart's IFillFormatter (where a filled line's area ends). A stand-in written
 * for this project: only the members the health-record screens call.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
