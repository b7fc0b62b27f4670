/*
 * Replaces AndroidPicker 1.x's picker base (cn.qqtheme.framework.picker.WheelPicker). A stand-in
 * written for this project on the AndroidPicker 4.x stand-in (com.github.gzuliyujiang), the same
 * library under its later name: a bottom dialog with a styled header over the wheels.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;

public abstract class WheelPicker {
    protected final Activity activity;
    protected int labelTextColor = Color.BLACK;
    private int topBackgroundColor = Color.WHITE;
    private int topLineColor = 0xFFDDDDDD;
    private String titleText = "";
    private int titleTextColor = Color.BLACK;
    private int titleTextSize = 16;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 16;
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private int dividerColor = 0xFFDDDDDD;
    private boolean cycleDisable = true;
    private int paddingLeftRight;
    private int paddingTopBottom;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract BaseWheelLayout makeCenterView();

    protected abstract void onSubmit();

    public void show() {
        final BaseWheelLayout center = makeCenterView();
        ModalDialog dialog = new ModalDialog(activity) {
            {
                setBodyView(center);
            }

            @Override
            protected void onOk() {
                onSubmit();
            }
        };
        dialog.getHeaderView().setBackgroundColor(topBackgroundColor);
        dialog.getTopLineView().setBackgroundColor(topLineColor);
        dialog.getTitleView().setText(titleText);
        dialog.getTitleView().setTextColor(titleTextColor);
        dialog.getTitleView().setTextSize(titleTextSize);
        dialog.getCancelView().setTextColor(cancelTextColor);
        dialog.getCancelView().setTextSize(cancelTextSize);
        dialog.getOkView().setTextColor(submitTextColor);
        dialog.getOkView().setTextSize(submitTextSize);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics());
        float density = activity.getResources().getDisplayMetrics().density;
        center.setSelectedTextColor(textColor);
        center.setTextColor((textColor & 0xFFFFFF) | 0x66000000);
        center.setTextSize(size);
        center.setSelectedTextSize(size);
        center.setIndicatorColor(dividerColor);
        center.setCyclicEnabled(!cycleDisable);
        int lr = (int) (paddingLeftRight * density);
        int tb = (int) (paddingTopBottom * density);
        center.setPadding(lr, tb, lr, tb);
        dialog.show();
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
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

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    /** Unselected rows take this colour faded. */
    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    /** The wheels here always shrink a row's text that is wider than its wheel. */
    public void setTextSizeAutoFit(boolean autoFit) {
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** Padding around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        paddingLeftRight = leftRight;
        paddingTopBottom = topBottom;
    }
}
