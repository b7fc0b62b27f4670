/*
 * Replaces AndroidPicker's time wheels (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout).
 * A stand-in written for this project: hour (0-23), minute and second wheels.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class TimeWheelLayout extends BaseWheelLayout {
    private final WheelView hourWheel;
    private final TextView hourLabel;
    private final WheelView minuteWheel;
    private final TextView minuteLabel;
    private final WheelView secondWheel;
    private final TextView secondLabel;

    public TimeWheelLayout(Context context) {
        super(context);
        hourWheel = addWheel();
        hourLabel = addLabel();
        minuteWheel = addWheel();
        minuteLabel = addLabel();
        secondWheel = addWheel();
        secondLabel = addLabel();
        hourWheel.setData(range(0, 23));
        minuteWheel.setData(range(0, 59));
        secondWheel.setData(range(0, 59));
    }

    /**
     * Modes as the callers pass them: odd modes (1, 3) show seconds. Hours are always 0-23 here;
     * the 12-hour modes (2, 3) get no AM/PM wheel.
     */
    public void setTimeMode(int timeMode) {
        show(timeMode % 2 == 1, secondWheel, secondLabel);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setDefaultPosition(time.getHour());
        minuteWheel.setDefaultPosition(time.getMinute());
        secondWheel.setDefaultPosition(time.getSecond());
    }

    public int getSelectedHour() {
        return hourWheel.getCurrentPosition();
    }

    public int getSelectedMinute() {
        return minuteWheel.getCurrentPosition();
    }

    public int getSelectedSecond() {
        return secondWheel.getCurrentPosition();
    }

    public TextView getHourLabelView() {
        return hourLabel;
    }

    public TextView getMinuteLabelView() {
        return minuteLabel;
    }

    public TextView getSecondLabelView() {
        return secondLabel;
    }

    public WheelView getHourWheelView() {
        return hourWheel;
    }

    public WheelView getMinuteWheelView() {
        return minuteWheel;
    }

    public WheelView getSecondWheelView() {
        return secondWheel;
    }
}
