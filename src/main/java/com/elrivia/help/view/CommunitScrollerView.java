/*
 * NestedScrollView that forwards every scroll offset change to an optional OnScrollListener as the
 * new and old vertical offsets. A GestureDetector is installed as the touch listener, but every
 * gesture callback returns false. Touch events are therefore not consumed there and pass through
 * to the normal NestedScrollView handling.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class CommunitScrollerView extends NestedScrollView {
    private GestureDetector gestureDetector = null;
    /**
     * Holds at most one listener; setting a new one replaces the old, and null stops
     * notifications.
     */
    private OnScrollListener listener;
    public void setOnScrollListener(OnScrollListener l) {
        listener = l;
    }
    public CommunitScrollerView(Context context) {
        this(context, null);
    }

    public CommunitScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so that NestedScrollView finishes its own scroll handling before the
        // listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only vertical offsets are passed on, and l and oldl are dropped. For example,
            // scrolling down 40 px from 100 calls onScroll(140, 100).
            listener.onScroll(t, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }
}
