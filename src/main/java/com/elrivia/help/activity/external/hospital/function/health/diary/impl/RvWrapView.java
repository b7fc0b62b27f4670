/*
 * Custom container view that shows an optional title above a RecyclerView, inside a background
 * with rounded corners and a solid color, configured from XML attributes. BaseCustomView drives
 * the hooks below. initAttributes stores the title, color and radius, and initViews reads them to
 * build the background and the title. So attributes must be read before views are set up, or the
 * defaults of null, 0 and 0 would be used.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.elrivia.help.R;
import com.elrivia.help.view.base.BaseCustomView;
import com.noober.background.drawable.DrawableCreator;

public class RvWrapView extends BaseCustomView {
    @BindView(R.id.clWrapTotal)
    ConstraintLayout clWrapTotal;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String titleText;
    private int radius;
    private int bgColor;

    public RvWrapView(Context context) {
        super(context);
    }

    public RvWrapView(Context context, @Nullable AttributeSet attrs)  {
        super(context, attrs);

    }

    public RvWrapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] initStyleable() {
        // Tells the base class which styleable array to read into the TypedArray passed to
        // initAttributes.
        return R.styleable.RvWrapView;
    }

    @Override
    protected void initAttributes(TypedArray typedArray) {
        // indices into R.styleable.RvWrapView: 0 background color, 1 title, 2 corner radius
        titleText = typedArray.getString(R.styleable.RvWrapView_rvWrapView_titleText);
        // Falls back to white when the XML sets no background color.
        bgColor = typedArray.getColor(R.styleable.RvWrapView_rvWrapView_bgColor, getResources().getColor(R.color.white));
        // The radius is read as a plain integer in dp, defaulting to 6, and is converted to pixels
        // only in initViews.
        radius = typedArray.getInteger(R.styleable.RvWrapView_rvWrapView_radius, 6);

    }

    @Override
    protected void initViews(View view) {
        // Builds the rounded background from the dp radius, so 6 becomes SizeUtils.dp2px(6) pixels
        // on every corner.
        Drawable bg = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(radius))
                .setSolidColor(bgColor)
                .build();
        clWrapTotal.setBackground(bg);
        // Bottom padding equals the corner radius in pixels, so the content ends that far above
        // the rounded bottom edge.
        clWrapTotal.setPadding(0,0,0,SizeUtils.dp2px(radius));
        // A null or empty title hides the TextView with GONE, so the space it would take goes to
        // the list below.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleText);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the inner RecyclerView; this class sets no adapter or layout manager itself, so the
     * caller must supply them.
     */
    public RecyclerView getRv() {
        return rv;
    }

    @Override
    protected int initLayout() {
        return R.layout.layout_recyclerview_wrap_view;
    }
}
