/*
 * Connects WeightActivity's fields to views in its layout with ButterKnife helpers. The
 * constructor looks up ten required views, casts each to its field's type, and attaches debouncing
 * click listeners to ivBack and llDate that both forward to onViewClicked. unbind clears the
 * fields and detaches both listeners, which is the only reason the two clickable views are stored.
 */
package com.elrivia.help.activity.external.hospital.function.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.flyco.tablayout.SegmentTabLayout;

public class WeightActivity_ViewBinding implements Unbinder {
    private WeightActivity target;
    private View view7f0a0332;
    private View view7f0a042d;

    public WeightActivity_ViewBinding(WeightActivity target) {
        // The decor view is the lookup root, so this constructor works only once the activity's
        // content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    public WeightActivity_ViewBinding(final WeightActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is missing from the layout, and its message names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can remove the listener; view7f0a042d serves the same purpose for
        // llDate.
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
        view7f0a042d = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tvChartTitle, "field 'tvChartTitle'", TextView.class);
        // Both charts are cast to BackgroundLineChart, so the layout must declare that view type
        // for line_chart and line_chart2.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
        target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tvChartTitle2, "field 'tvChartTitle2'", TextView.class);
        target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'lineChart2'", BackgroundLineChart.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeightActivity target = this.target;
        // target doubles as the bound flag: clearing it first makes any later unbind throw instead
        // of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tl = null;
        target.llDate = null;
        target.tvDate = null;
        target.tvChartTitle = null;
        target.lineChart = null;
        target.tvChartTitle2 = null;
        target.lineChart2 = null;
        target.rv = null;

        // Listeners are detached so that the views no longer call into the activity after
        // unbinding.
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
        view7f0a042d.setOnClickListener(null);
        view7f0a042d = null;
    }
}
