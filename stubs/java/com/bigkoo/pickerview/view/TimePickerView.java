/*
 * Replaces Android-PickerView's date/time picker (com.bigkoo.pickerview.view.TimePickerView). A
 * stand-in written for this project: NumberPicker columns for the shown fields (years 1900-2100),
 * starting at now; each change and the confirm hand on the chosen date.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        LinearLayout header = new LinearLayout(context);
        TextView cancel = headerButton("取消", pad);
        final TextView submit = headerButton("确定", pad);
        header.addView(cancel);
        header.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(submit);
        contentContainer.addView(header);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type.length <= i || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setMinValue(i == 0 ? 1900 : i == 1 || i == 2 ? 1 : 0);
            wheel.setMaxValue(i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59);
            wheel.setValue(value);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Date date = getDate();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(date);
                    }
                }
            });
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        contentContainer.addView(row);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(getDate(), submit);
                }
                dismiss();
            }
        });
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private TextView headerButton(String text, int pad) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The shown fields as chosen; hidden fields keep their value from when the picker was built. */
    private Date getDate() {
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                calendar.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (wheels[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            wheels[2].setMaxValue(max);
        }
        for (int i = 2; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                calendar.set(FIELDS[i], wheels[i].getValue());
            }
        }
        return calendar.getTime();
    }

    /** Null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        Activity activity = findActivity(options.context);
        // When the context leads to no Activity, a picker built without a dialog silently shows
        // nothing in this stub, while Android-PickerView casts its context to Activity and fails.
        if (activity != null && rootView.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
