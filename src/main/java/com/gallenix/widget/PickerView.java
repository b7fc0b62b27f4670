/*
 * Shows a wheel picker from the cn.addapp pickers library for either a list of strings or a list
 * of PickData items, with both variants styled the same, and writes the picked text into the given
 * TextView. Results go out through two static listeners that are set once and shared by every
 * picker shown afterwards. Each pick callback reads the listener at the moment an item is picked,
 * not when the picker was opened. Item width comes from getDeviceScreenSize, which reports the
 * screen width, or 0 when it cannot be read.
 */
package com.gallenix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.gallenix.widget.data.PickData;

import java.lang.reflect.Method;
import java.util.List;

public class PickerView {
    /**
     * Shared by all string pickers; it receives the code that sits at the same position as the
     * picked label, and null means nobody is told.
     */
    public static OnPickViewListener onItemPickListener;   //选中后回调此接口
    /**
     * Shared by all PickData pickers; it receives the picked object itself, not just its text.
     */
    public static OnSelectListener onSelectItemListener;   //选中回调对应整个值返回选择的对象
    public interface OnPickViewListener {
        void getCode(String code);
    }
    public interface OnSelectListener {
        void getItem(PickData data);
    }

    /**
     * 设置选中后回调此接口
     * @param onItemPickListener
     */
    public static void setOnItemPickListener(OnPickViewListener onItemPickListener) {
        PickerView.onItemPickListener = onItemPickListener;
    }

    /**
     * 设置选中后回调整个选中的选项
     * @param onSelectItemListener
     */
    public static void setOnSelectListener(OnSelectListener onSelectItemListener) {
        PickerView.onSelectItemListener = onSelectItemListener;
    }

    /**
     * dataCode, when given, is a parallel list whose entry at the picked index is sent to
     * onItemPickListener. It must therefore hold at least as many entries as data: picking index 2
     * of three labels needs dataCode.get(2).
     */
    public static void pickerShow(final Activity activity, final TextView textView, String title, List<String> data, final List<String> dataCode){
        // Items are handed over as an array here, whereas the PickData variant passes its list
        // directly.
        SinglePicker<String> picker = new SinglePicker(activity, data.toArray(new String[data.size()]));
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(Color.parseColor("#4B85EA"));
        picker.setTopHeight(60);
        picker.setTopLineColor(Color.parseColor("#4B85EA"));
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择"+title);
        picker.setTitleTextColor(Color.parseColor("#ffffff"));
        picker.setTitleTextSize(18);
        picker.setCancelTextColor(Color.parseColor("#ffffff"));
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#ffffff"));
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(Color.parseColor("#135cdc"));
        picker.setUnSelectedTextColor(Color.parseColor("#909399"));
        picker.setBackgroundColor(Color.parseColor("#e7eefb"));
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.parseColor("#e7eefb"));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        // Index 0 of the size array is the width in pixels; it is 0 when the size lookup fails.
        picker.setItemWidth(getDeviceScreenSize(activity)[0]);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textView.setText(item);
                // The TextView is updated before this check, whether or not a listener is set. A
                // null dataCode sends an empty string instead of doing an index lookup.
                if(onItemPickListener != null)
                    onItemPickListener.getCode(dataCode == null ? "" : dataCode.get(index));
            }
        });
        picker.show();
    }

    /**
     * Uses the same styling as the string variant, but the items are PickData objects. The
     * TextView shows the picked item's value field, and the whole object goes to
     * onSelectItemListener.
     */
    public static void pickerShow(final Activity activity, final TextView textView, String title, final List<PickData> data){
        SinglePicker<PickData> picker = new SinglePicker(activity, data);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(Color.parseColor("#4B85EA"));
        picker.setTopHeight(60);
        picker.setTopLineColor(Color.parseColor("#4B85EA"));
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择"+title);
        picker.setTitleTextColor(Color.parseColor("#ffffff"));
        picker.setTitleTextSize(18);
        picker.setCancelTextColor(Color.parseColor("#ffffff"));
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#ffffff"));
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(Color.parseColor("#135cdc"));
        picker.setUnSelectedTextColor(Color.parseColor("#909399"));
        picker.setBackgroundColor(Color.parseColor("#e7eefb"));
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.parseColor("#e7eefb"));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(getDeviceScreenSize(activity)[0]);
        picker.setOnItemPickListener(new OnItemPickListener<PickData>() {
            @Override
            public void onItemPicked(int index, PickData item) {
                textView.setText(item.value);
                if(onSelectItemListener != null)
                    onSelectItemListener.getItem(item);
            }
        });
        picker.show();
    }

    /**
     * 获取屏幕分辨率
     * @param context 上下文
     * @return int[0] 宽度 int[1] 高度
     */
    private static int[] getDeviceScreenSize(Context context) {

        // 获得WindowManager对象
        WindowManager wm = null;
        // Any exception thrown by getSystemService is swallowed and treated the same as a null
        // result.
        try {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable ignore) {
        }
        if (wm == null) {
            return new int[]{0, 0};
        }
        Display display = wm.getDefaultDisplay();
        // Releases below HONEYCOMB_MR2 read DisplayMetrics. Newer ones try Display.getRealSize,
        // which reports the full display without subtracting system decorations.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        } else {
            try {
                // 通过反射调用getRealSize获取真实尺寸
                Point point = new Point();
                // The method is looked up by reflection. If it is missing on the device or the
                // call throws, control drops through to the final {0, 0}.
                Method method = Display.class.getMethod("getRealSize", Point.class);
                method.setAccessible(true);
                method.invoke(display, point);
                return new int[]{point.x, point.y};
            } catch (Throwable ignore) {
            }
        }
        return new int[]{0, 0};
    }
}
