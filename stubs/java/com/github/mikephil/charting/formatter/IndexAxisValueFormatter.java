/*
 * Replaces MPAndroidChart's IndexAxisValueFormatter. A stand-in written for this project: only the
 * members the health-record screens call.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}
