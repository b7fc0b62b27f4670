/*
 * An image view that clips its drawing to a rounded rectangle. The two- and three-argument
 * constructors read an optional radius attribute from XML, defaulting to 8 pixels, and give all
 * four corners that same radius. A caller can replace the radii through setRids. onDraw then clips
 * to those radii before the image is drawn.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hyphenate.easeui.R;

public class EaseOvalImageView extends AppCompatImageView {

    /**
     * 4个角的圆角半径(每个角x、y各一个值,共8个)
     */
    float[] rids = null;
    /**
     * This is the default radius in pixels, used when the layout gives no radius attribute;
     * otherwise the attribute's dimension replaces it, converted to whole pixels.
     */
    int currnetRount = 8;

    public EaseOvalImageView(Context context) {
        super(context);
    }

    public EaseOvalImageView(Context context, AttributeSet attrs) {
        // This passes defStyleAttr 0 to the three-argument constructor, so views inflated from XML
        // still read their styled attributes.
        this(context,attrs,0);
    }

    public EaseOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context,attrs,defStyleAttr);
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.EaseOvalImageView,defStyleAttr,0);

        if(array.hasValue(R.styleable.EaseOvalImageView_radius)){
            currnetRount = array.getDimensionPixelSize(R.styleable.EaseOvalImageView_radius,currnetRount);
        }

        // Each corner has an x and a y radius, in the order that Path.addRoundRect expects:
        // top-left, top-right, bottom-right and bottom-left.
        rids = new float[]{
                currnetRount, currnetRount,
                currnetRount, currnetRount,
                currnetRount, currnetRount,
                currnetRount, currnetRount};

        // The TypedArray is recycled only after the radius has been read; reading from it after
        // recycling is not allowed.
        array.recycle();
    }

    public float[] getRids() {
        return rids;
    }

    /**
     * The array is stored as given and used on the next draw; this method does not request a
     * redraw. addRoundRect needs at least eight values.
     */
    public void setRids(float[] rids) {
        this.rids = rids;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();
        if (rids != null) {
            path.addRoundRect(new RectF(0, 0, width, height), rids, Path.Direction.CW);
            // Clipping before super.onDraw keeps the image inside the rounded rectangle. The path
            // is rebuilt on every draw to match the current size. Without radii (the one-argument
            // constructor, or setRids(null)) the image is drawn unclipped.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
