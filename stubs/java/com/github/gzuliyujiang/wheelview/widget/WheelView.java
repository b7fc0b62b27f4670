/*
 * Replaces AndroidPicker's wheel (com.github.gzuliyujiang.wheelview.widget.WheelView). A stand-in
 * written for this project: a column of items drawn in code; dragging moves the selection by whole
 * rows, the middle row is the selected one.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private int position;
    private int visibleItemCount = 5;
    private boolean cyclic;
    private boolean curved;
    private boolean indicatorEnabled = true;
    private int indicatorColor = 0xFFDDDDDD;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private float textSize;
    private float selectedTextSize;
    private float offset;
    private float lastY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public List<Object> getData() {
        return data;
    }

    public void setDefaultPosition(int position) {
        this.position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentPosition() {
        return position;
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(position);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setCyclicEnabled(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurvedEnabled(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float px) {
        textSize = px;
        requestLayout();
    }

    public void setSelectedTextSize(float px) {
        selectedTextSize = px;
        requestLayout();
    }

    private int itemHeight() {
        return (int) (Math.max(textSize, selectedTextSize) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getHeight() / 2f;
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half && !data.isEmpty(); i++) {
            int index = position + i;
            if (cyclic) {
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            boolean selected = i == 0;
            float size = selected ? selectedTextSize : textSize;
            if (curved) {
                // Curving here only shrinks the text by its distance from the middle row, while
                // the library's wheel tilts its rows in 3D.
                size *= (float) Math.cos(Math.min(Math.abs(y - centerY) / (itemHeight * half), 1) * Math.PI / 3);
            }
            String text = String.valueOf(data.get(index));
            paint.setTextSize(size);
            float width = paint.measureText(text);
            if (maxWidth > 0 && width > maxWidth) {
                paint.setTextSize(size * maxWidth / width);
            }
            paint.setColor(selected ? selectedTextColor : textColor);
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + 1, paint);
            canvas.drawRect(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f + 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves the selection by whole rows and stops at release with no fling,
                // while the library's wheel keeps scrolling with inertia after a fast swipe.
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2f && (cyclic || position > 0)) {
                    offset -= itemHeight;
                    step(-1);
                }
                while (offset < -itemHeight / 2f && (cyclic || position < data.size() - 1)) {
                    offset += itemHeight;
                    step(1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset == 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    for (int i = 0; i < Math.abs(rows) && (cyclic || (rows > 0 ? position < data.size() - 1 : position > 0)); i++) {
                        step(rows > 0 ? 1 : -1);
                    }
                }
                offset = 0;
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.onWheelSelected(this, position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void step(int delta) {
        position = ((position + delta) % data.size() + data.size()) % data.size();
    }
}
