/*
 * Stand-in for MaterialRefreshLayout (com.cjj), written for this project: that library is not served
 * here. A container for one scrolling child: pulling the child down from its top (or up from its end,
 * when load-more is on) past a threshold starts a refresh (or load) shown by a spinner, and calls the
 * listener; finishRefresh / finishRefreshLoadMore end it. Only the members the project calls.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Adds two spinners, at the top and the bottom, under the scrolling child, which is the last view
 * added. A drag slides the child by half the finger's travel, capped at two spinner spaces. With a
 * density of 2 that space is 112 px, so a 300 px pull moves the child 150 px. Letting go at 112 px
 * or more starts a refresh, or a load at the bottom; a shorter drag springs back. Only one of
 * these runs at a time, until finishRefresh or finishRefreshLoadMore ends it.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int spinnerSpace;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int dragDirection;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerSpace = (int) (56 * getResources().getDisplayMetrics().density);
        header = addSpinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = addSpinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addSpinner(int gravity) {
        ProgressBar spinner = new ProgressBar(getContext());
        int size = spinnerSpace * 2 / 3;
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = (spinnerSpace - size) / 2;
        spinner.setVisibility(View.INVISIBLE);
        addView(spinner, lp);
        return spinner;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Starts a refresh as if the user had pulled, once the view is attached. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            settle(header, 0);
            if (listener != null) {
                listener.onfinish();
            }
        }
    }

    public void finishRefreshLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            settle(footer, 0);
            if (listener != null) {
                listener.onfinish();
            }
        }
    }

    private void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        settle(header, spinnerSpace);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        settle(footer, -spinnerSpace);
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    private void settle(ProgressBar spinner, int offset) {
        View content = getContent();
        if (content != null) {
            content.animate().translationY(offset).setDuration(200).start();
        }
        spinner.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** The scrolling child: the last one added, above the spinners. */
    private View getContent() {
        View last = getChildAt(getChildCount() - 1);
        return last == header || last == footer ? null : last;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (dragDirection == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) / 2;
        offset = dragDirection > 0 ? Math.max(0, Math.min(offset, spinnerSpace * 2))
                : Math.min(0, Math.max(offset, -spinnerSpace * 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                (dragDirection > 0 ? header : footer).setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never starts a refresh or load, however far it went; it only
                // springs back.
                boolean far = Math.abs(offset) >= spinnerSpace && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = dragDirection;
                dragDirection = 0;
                if (far && direction > 0) {
                    startRefresh();
                } else if (far) {
                    startLoadMore();
                } else {
                    settle(direction > 0 ? header : footer, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
