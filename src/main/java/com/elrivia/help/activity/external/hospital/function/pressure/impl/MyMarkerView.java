/*
 * Shows the value of a highlighted MPAndroidChart entry in a small text label and colours it
 * according to a mode fixed by the constructor used. Each constructor inflates the same layout and
 * sets a type code, storing either nothing, one pair of upper/lower bounds, two pairs, or an
 * offset. refreshContent reads the entry value (the high for candle entries, Y otherwise). It adds
 * the offset in type 3, or picks one of three colours by comparing against the bounds in types 1
 * and 2. getOffset places the label centred above the touched point.
 */
package com.elrivia.help.activity.external.hospital.function.pressure.impl;

import android.content.Context;
import android.widget.TextView;

import com.elrivia.help.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Custom implementation of the MarkerView.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private Context context;
    /**
     * Mode code 0 to 4, set only by the constructors; refreshContent branches on it to decide how
     * the text is built and coloured.
     */
    private int type;
    /**
     * In type 1 the 1st pair is the range for every data set; in type 2 the 2nd pair applies to
     * data set 0 and the 1st pair to all others; weight is added to the shown value only in type
     * 3.
     */
    private float up1st, below1st, up2nd, below2nd, weight;
    private NormalPersonWeightBean weightBean;

    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        this.context = context;
        type = 0;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, float up1st, float below1st) {
        super(context, R.layout.custom_marker_view);
        type = 1;
        this.context = context;
        this.up1st = up1st;
        this.below1st = below1st;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, float up_1st, float below_1st, float up_2nd, float below_2nd) {
        super(context, R.layout.custom_marker_view);
        type = 2;
        this.context = context;
        up1st = up_1st;
        below1st = below_1st;
        up2nd = up_2nd;
        below2nd = below_2nd;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, float weight) {
        super(context, R.layout.custom_marker_view);
        type = 3;
        this.context = context;
        this.weight = weight;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, NormalPersonWeightBean weightBean) {
        super(context, R.layout.custom_marker_view);
        type = 4;
        this.context = context;
        this.weightBean = weightBean;
        tvContent = findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Only type 2 uses the data set index, to choose which threshold pair applies.
        int dataSetIndex = highlight.getDataSetIndex();
        if (type == 3) {
            if (e instanceof CandleEntry) {

                CandleEntry ce = (CandleEntry) e;
                // A candle high of 60 with weight 5 is shown as "65.0".
                tvContent.setText(String.valueOf((ce.getHigh() + weight)));
            } else {
                tvContent.setText(String.valueOf(e.getY() + weight));
            }
            tvContent.setTextColor(context.getResources().getColor(R.color.colorText99));
        } else {
            // Holds the raw shown value so the threshold checks below compare the same number that
            // was displayed.
            float value;
            if (e instanceof CandleEntry) {

                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(String.valueOf(ce.getHigh()));
                value = ce.getHigh();
            } else {
                tvContent.setText(String.valueOf(e.getY()));
                value = e.getY();
            }

            switch (type) {
                case 0:
                    tvContent.setTextColor(context.getResources().getColor(R.color.colorText66));
                    break;

                case 1:
                    // Comparisons are strict, so with below1st 60 and up1st 90 a value of 55 takes
                    // the first colour, 95 the second, and 60 or 90 themselves the third.
                    if (value < below1st) {
                        tvContent.setTextColor(context.getResources().getColor(R.color.colorFB9119));
                    } else if (value > up1st) {
                        tvContent.setTextColor(context.getResources().getColor(R.color.colorFF1B1B));
                    } else {
                        tvContent.setTextColor(context.getResources().getColor(R.color.color4fc771));
                    }
                    break;
                case 2:
                    // Data set 0 is checked against the second bound pair, any other index against
                    // the first.
                    if (dataSetIndex == 0) {
                        if (value < below2nd) {
                            tvContent.setTextColor(context.getResources().getColor(R.color.colorFB9119));
                        } else if (value > up2nd) {
                            tvContent.setTextColor(context.getResources().getColor(R.color.colorFF1B1B));
                        } else {
                            tvContent.setTextColor(context.getResources().getColor(R.color.color4fc771));
                        }
                    } else {
                        if (value < below1st) {
                            tvContent.setTextColor(context.getResources().getColor(R.color.colorFB9119));
                        } else if (value > up1st) {
                            tvContent.setTextColor(context.getResources().getColor(R.color.colorFF1B1B));
                        } else {
                            tvContent.setTextColor(context.getResources().getColor(R.color.color4fc771));
                        }
                    }
                    break;


                default:
                    break;
            }
        }
        // The base MarkerView call re-measures the view so its size follows the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the label left by half its width (integer division) and up by its full height, so
        // its bottom centre sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
