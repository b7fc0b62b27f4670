/*
 * Item decoration for a RecyclerView with a linear layout: getItemOffsets reserves space beside
 * each item, and onDraw paints the divider into that space. The orientation given at construction
 * picks both the offset side and the draw routine, so HORIZONTAL reserves and draws below items
 * and VERTICAL to their right. Painting happens only when a constructor that takes a colour has
 * created mPaint; the two-argument constructor reserves the space but draws nothing. A separate
 * static helper attaches a dashed HorizontalDividerItemDecoration instead of an instance of this
 * class.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.view.divider.HorizontalDividerItemDecoration;

public class MntRvDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mOrientation;
    /**
     * Thickness in pixels; offsets truncate it to int while drawing uses the float, so 2.5
     * reserves 2 px but paints 2.5.
     */
    private float mDividerHeight = 2;
    private Paint mPaint;


    /**
     * When true, solid horizontal lines span only the child's left to right instead of the
     * parent's padded width; dashed lines ignore this flag.
     */
    private boolean isAlginSubView = false;
    private boolean isDash = false;


    /**
     * The orientation is the divider's: HORIZONTAL draws lines below the items of a vertical list,
     * VERTICAL strips right of the items of a horizontal list. Only LinearLayoutManager.VERTICAL or
     * HORIZONTAL is accepted; any other value throws IllegalArgumentException.
     */
    public MntRvDivider(Context context, int orientation) {

        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        } else {
            this.mOrientation = orientation;
        }

        TypedArray ta = context.obtainStyledAttributes(ATTRS);

        ta.recycle();
    }

    /**
     * Solid divider: a filled rectangle of dividerHeight thickness in the given colour.
     */
    public MntRvDivider(Context context, int orientation, float dividerHeight,
                        @ColorInt int colorDivider) {
        this(context, orientation);


        this.mDividerHeight = dividerHeight;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(colorDivider);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Stroke-style paint; with isDash true, a DashPathEffect of 8 px on and 8 px off makes
     * horizontal lines dashed, drawn as one path along the divider's top edge.
     */
    public MntRvDivider(Context context, int orientation, float dividerHeight,
                        @ColorInt int colorDivider, boolean isDash) {
        this(context, orientation);


        this.mDividerHeight = dividerHeight;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(colorDivider);
        mPaint.setStyle(Paint.Style.STROKE);
        this.isDash = isDash;
        if (isDash) {
            DashPathEffect effects = new DashPathEffect(new float[]{8, 8}, 0);
            mPaint.setPathEffect(effects);
        }
    }

    /**
     * divider是否和subView 对齐，默认false 。。。
     * 为true时与View的 left 与right 对齐，如果false，则默认与 parent 的left 和 right 画线
     */
    public void setAlginSubView(boolean isAlginSubView) {
        this.isAlginSubView = isAlginSubView;
    }

    /**
     * top 上边 bottom 下边 left 左边 right 右边
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 如果是水平方向，divider 就画到 item view的下面。
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets bottom space of the truncated height.
            outRect.set(0, 0, 0, (int) mDividerHeight);
        } else {
            // Right-side space is skipped after the adapter's last item so no gap trails the list;
            // this lookup needs a non-null adapter.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, (int) mDividerHeight, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();

        // Stops before the last attached child, so the final visible row gets no line even though
        // its offset was reserved.
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin, inside the space
            // getItemOffsets added.
            final float top = child.getBottom() + layoutParams.bottomMargin;
            final float bottom = top + mDividerHeight;
            if (mPaint != null) {

                if (isDash) {
                    Path path=new Path();
                    path.moveTo(left,top);
                    path.lineTo(right,top);
                    c.drawPath(path,mPaint);
                }else {
                    if (isAlginSubView) {
                        c.drawRect(child.getLeft(), top, child.getRight(), bottom, mPaint);
                    } else {
                        c.drawRect(left, top, right, bottom, mPaint);
                    }
                }
            }

        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        // Same last-child rule as drawHorizontal; each strip spans the parent's padded height and
        // starts past the child's right margin.
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final float left = child.getRight() + layoutParams.rightMargin;
            final float right = left + mDividerHeight;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }

        }
    }

    /**
     * Static and independent of any MntRvDivider instance: builds a 4 px paint dashed 20 px on and
     * 10 px off, and adds it to rvContent through HorizontalDividerItemDecoration with the given
     * margin.
     */
    public static void showDashDivider(RecyclerView rvContent, int margin) {
        // Puts the list on a software layer before the dashed paint is used, on API 11 and newer,
        // where layer types exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            rvContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setColor(0xfff1f1f1);
        paint.setAntiAlias(true);//抗锯齿
        paint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));//虚线效果
        HorizontalDividerItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration
                        .Builder(Utils.getApp())
                        .paint(paint)
                        .margin(margin)
                        .build();
        rvContent.addItemDecoration(itemDecoration);
    }
}
