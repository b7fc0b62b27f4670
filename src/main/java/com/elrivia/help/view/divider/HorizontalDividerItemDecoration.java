/*
 * The builder collects an optional paint and a margin, and the decoration falls back to a default
 * Paint. getItemOffsets reserves the stroke height below every row except the last adapter item.
 * onDraw then draws a line inside that gap for each attached child that is not last.
 */
package com.elrivia.help.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line with the given paint under every row but the last, inset by the margin on both
 * sides; each row is given room for the line's stroke.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private final int margin;

    private HorizontalDividerItemDecoration(Builder builder) {
        // A default Paint has stroke width 0, which size() turns into 1 pixel.
        paint = builder.paint != null ? builder.paint : new Paint();
        margin = builder.margin;
    }

    private int size() {
        // Rounds up with a minimum of 1: stroke 2.5 gives 3 px, and stroke 0 gives 1 px.
        return Math.max(1, (int) Math.ceil(paint.getStrokeWidth()));
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter every row counts as last, so no gap is reserved and no line is drawn.
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float left = parent.getPaddingLeft() + margin;
        float right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The line sits halfway into the reserved gap. A child bottom of 300 with size 3 gives
            // y = 301.5.
            float y = child.getBottom() + size() / 2f;
            c.drawLine(left, y, right, y, paint);
        }
    }

    public static class Builder {
        private Paint paint;
        private int margin;

        public Builder(Context context) {
        }

        public Builder paint(Paint paint) {
            this.paint = paint;
            return this;
        }

        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
