package com.gallenix.widget.data;

/**
 * One row of PickerView's single picker; value is the text shown.
 */
public class PickData {

    public String value;

    @Override
    public String toString() {
        return value;
    }
}
