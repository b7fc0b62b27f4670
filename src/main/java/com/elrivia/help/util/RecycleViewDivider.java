/*
 * getItemOffsets reserves room after every item except the last, and onDraw paints the drawable
 * into that room for each attached child. Both methods use the same size and the same skip rule,
 * so the painted lines fall exactly in the gaps. The size is fixed at construction from the
 * drawable's intrinsic height or width.
 */
package com.elrivia.help.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between items: HORIZONTAL gives horizontal lines under each row (a vertical
 * list), VERTICAL gives vertical lines right of each item. The last item gets none.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int size;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
        int s = 0;
        if (divider != null) {
            // In HORIZONTAL mode the divider is a line across the list, so its thickness is the
            // drawable's height; in the other mode it is the drawable's width.
            s = orientation == LinearLayoutManager.HORIZONTAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        }
        // A missing drawable, or one with no intrinsic size such as a plain colour (which reports
        // -1), still reserves 1 px.
        this.size = s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views that are being removed or are not yet bound. The state count is
        // the current number of items, so with 5 items, position 4 gets no gap.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Offsets are still reserved when the drawable could not be loaded; only the drawing is
        // skipped.
        if (divider == null) {
            return;
        }
        // Only attached children are visited, so items scrolled off screen are not drawn.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the child's bottom margin and spans the parent's width
                // inside its padding. For example, a bottom of 200, a margin of 8 and a size of 2
                // give a line from 208 to 210.
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // The vertical line starts past the child's right margin and runs the parent's
                // height inside its top and bottom padding.
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
