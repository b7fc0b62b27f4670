/*
 * Replaces AndroidPicker's wheel row (com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout).
 * A stand-in written for this project: a horizontal row whose style setters apply to each of its
 * wheels.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout implements WheelView.OnWheelChangedListener {
    private final List<WheelView> wheels = new ArrayList<>();

    public BaseWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setOnWheelChangedListener(this);
        wheels.add(wheel);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected TextView addLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return label;
    }

    /** Selects the item equal to value, or keeps the position within the new data. */
    protected static void setItems(WheelView wheel, List<?> items, Object value) {
        wheel.setData(items);
        int index = items.indexOf(value);
        if (index >= 0) {
            wheel.setDefaultPosition(index);
        }
    }

    protected static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheels) {
            wheel.setVisibleItemCount(count);
        }
    }

    /** With false each wheel takes only the width it is given by its padding and text. */
    public void setSameWidthEnabled(boolean sameWidth) {
        for (WheelView wheel : wheels) {
            LayoutParams params = (LayoutParams) wheel.getLayoutParams();
            params.weight = sameWidth ? 1 : 0;
            params.width = sameWidth ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            wheel.setLayoutParams(params);
        }
    }

    public void setCurvedEnabled(boolean curved) {
        for (WheelView wheel : wheels) {
            wheel.setCurvedEnabled(curved);
        }
    }

    public void setCyclicEnabled(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclicEnabled(cyclic);
        }
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : wheels) {
            wheel.setIndicatorEnabled(enabled);
        }
    }

    public void setIndicatorColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setIndicatorColor(color);
        }
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    public void setTextSize(float px) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(px);
        }
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setSelectedTextColor(color);
        }
    }

    public void setSelectedTextSize(float px) {
        for (WheelView wheel : wheels) {
            wheel.setSelectedTextSize(px);
        }
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    protected static void show(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
