/*
 * Draws five stars whose count from the left is filled in colour. The size comes from onMeasure,
 * with stars 22dp wide and half-star gaps. onDraw builds each star in cells of equal width across
 * the padded content, and onTouchEvent maps a touch x to a star count using the same cell width.
 * setSelectedNumber clamps the count and redraws. Only a touch that changes the count calls the
 * listener, giving the count and the matching GRADES entry.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating. While selectable, touching a star selects it and the stars before it and
 * reports the count with its grade text.
 */
public class RatingBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float ratingCount, String grade);
    }

    private static final int STARS = 5;
    /**
     * Indexed by star count from 0 to 5, so GRADES[0] is the text for no stars.
     */
    private static final String[] GRADES = {"", "很差", "较差", "一般", "满意", "非常满意"};

    private int selectedNumber;
    private boolean selectable = true;
    private OnStarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectedNumber(int number) {
        // Clamps any input into 0..5, so 7 becomes 5 and -2 becomes 0. This path never calls the
        // listener.
        selectedNumber = Math.max(0, Math.min(STARS, number));
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        // Five stars plus four half-star gaps. At density 2, size is 44, so the width is 220 + 88
        // = 308 before padding.
        int w = resolveSize(size * STARS + size / 2 * (STARS - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float cell() {
        // Each star owns one fifth of the padded width. onDraw centres a star in each cell, and
        // onTouchEvent uses the same width to map touches.
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        // The radius is 45% of the smaller of the cell width and the content height, so stars fit
        // either way and leave a margin.
        float r = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.45f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            star.reset();
            // Ten points alternate between the outer radius and 45% of it, stepping 36 degrees
            // from straight up. The y value is subtracted because screen y grows downward.
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(angle));
                float y = cy - (float) (rr * Math.sin(angle));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < selectedNumber ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!selectable) {
            // Returning false leaves the touch for other views, so a non-selectable bar ignores
            // touches completely.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = cell();
            // Rounding up makes any touch inside a cell select that star. With cell 60 and x minus
            // padding of 130, 130/60 is about 2.17, which gives 3. Touches left of the padding
            // round to 0 or below and are clamped.
            int number = cell <= 0 ? 0 : (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            number = Math.max(0, Math.min(STARS, number));
            // Dragging within the same star does not repeat the callback.
            if (number != selectedNumber) {
                setSelectedNumber(number);
                if (listener != null) {
                    listener.onStarChange(number, GRADES[number]);
                }
            }
            // Consuming ACTION_DOWN is what makes the following MOVE and UP events arrive, so
            // dragging updates the rating.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
