/*
 * Replaces AddApp pickers' one-column picker (cn.addapp.pickers.picker.SinglePicker). A stand-in
 * written for this project on the AndroidPicker 4.x stand-in (com.github.gzuliyujiang), as both
 * are counted AndroidPicker here: a bottom dialog with a styled header over one wheel; items are
 * shown by their toString().
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int topBackgroundColor = Color.WHITE;
    private int topHeight;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private String titleText = "";
    private int titleTextColor = Color.BLACK;
    private int titleTextSize = 16;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 16;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private int backgroundColor = Color.WHITE;
    private boolean wheelModeEnable = true;
    private boolean canLoop = true;
    private LineConfig lineConfig = new LineConfig();
    private int itemWidth;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void show() {
        final OptionWheelLayout wheels = new OptionWheelLayout(activity);
        wheels.setData(items);
        ModalDialog dialog = new ModalDialog(activity) {
            {
                setBodyView(wheels);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onOk() {
                WheelView wheel = wheels.getWheelView();
                if (onItemPickListener != null && wheel.getCurrentItem() != null) {
                    onItemPickListener.onItemPicked(wheel.getCurrentPosition(), (T) wheel.getCurrentItem());
                }
            }
        };
        float density = activity.getResources().getDisplayMetrics().density;
        if (topHeight > 0) {
            dialog.getHeaderView().getLayoutParams().height = (int) (topHeight * density);
        }
        dialog.getHeaderView().setBackgroundColor(topBackgroundColor);
        dialog.getTopLineView().setBackgroundColor(topLineColor);
        dialog.getTopLineView().getLayoutParams().height = Math.max(1, (int) (topLineHeight * density));
        dialog.getTitleView().setText(titleText);
        dialog.getTitleView().setTextColor(titleTextColor);
        dialog.getTitleView().setTextSize(titleTextSize);
        dialog.getCancelView().setTextColor(cancelTextColor);
        dialog.getCancelView().setTextSize(cancelTextSize);
        dialog.getOkView().setTextColor(submitTextColor);
        dialog.getOkView().setTextSize(submitTextSize);
        wheels.setBackgroundColor(backgroundColor);
        wheels.setSelectedTextColor(selectedTextColor);
        wheels.setTextColor(unSelectedTextColor);
        wheels.setCurvedEnabled(wheelModeEnable);
        wheels.setCyclicEnabled(canLoop);
        wheels.setIndicatorColor((lineConfig.getAlpha() << 24) | (lineConfig.getColor() & 0xFFFFFF));
        wheels.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, activity.getResources().getDisplayMetrics()));
        if (itemWidth > 0) {
            wheels.getWheelView().setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** On: rows away from the middle shrink as on a turning wheel; off: a flat list. */
    public void setWheelModeEnable(boolean enable) {
        wheelModeEnable = enable;
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    /** Width of the wheel in px. */
    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    /** Header height in dp. */
    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    /** In dp. */
    public void setTopLineHeight(int dp) {
        topLineHeight = dp;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
