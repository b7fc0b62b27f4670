/*
 * Replaces AndroidPicker's single wheel (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout).
 * A stand-in written for this project.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionWheelLayout extends BaseWheelLayout {
    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
        wheelView = addWheel();
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultValue(Object value) {
        int index = wheelView.getData().indexOf(value);
        if (index >= 0) {
            wheelView.setDefaultPosition(index);
        }
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
