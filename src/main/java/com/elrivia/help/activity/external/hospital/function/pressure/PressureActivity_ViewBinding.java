/*
 * Links PressureActivity's annotated fields to views found by id in a root view, and routes the
 * back button's clicks to onViewClicked. Binding happens in the constructor, with either the
 * window's decor view or a given view as the root. unbind then clears each field and the click
 * listener, and may be called only once.
 */
package com.elrivia.help.activity.external.hospital.function.pressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.ShowHideView;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BackgroundLineChart;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;

public class PressureActivity_ViewBinding implements Unbinder {
    private PressureActivity target;

    private View ivBackView;

    /**
     * Searches the whole window, so the activity's layout must already be set or the required
     * views are not found.
     */
    public PressureActivity_ViewBinding(PressureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PressureActivity_ViewBinding(final PressureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is not in the layout, and
        // castView throws if the view has a different type.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);

        // Kept so that unbind can remove the click listener.
        ivBackView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one; onViewClicked then applies its own PreventClicksUtil check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onViewClicked(p0);}});
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mntCalendar, "field 'mntCalendar'");
        target.mntCalendar = Utils.castView(view, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
        view = Utils.findRequiredView(source, R.id.tv_big_pressure, "field 'tvBigPressure'");
        target.tvBigPressure = Utils.castView(view, R.id.tv_big_pressure, "field 'tvBigPressure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_small_pressure, "field 'tvSmallPressure'");
        target.tvSmallPressure = Utils.castView(view, R.id.tv_small_pressure, "field 'tvSmallPressure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_heart_beat, "field 'tvHeartBeat'");
        target.tvHeartBeat = Utils.castView(view, R.id.tv_heart_beat, "field 'tvHeartBeat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.showHideView, "field 'showHideView'");
        target.showHideView = Utils.castView(view, R.id.showHideView, "field 'showHideView'", ShowHideView.class);
        view = Utils.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
        target.lineChart = Utils.castView(view, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
    }

    @Override
    public void unbind() {
        PressureActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mntCalendar = null;
        target.tvBigPressure = null;
        target.tvSmallPressure = null;
        target.tvHeartBeat = null;
        target.rv = null;
        target.showHideView = null;
        target.lineChart = null;

        // Removing the listener drops the back view's reference to the activity through the click
        // callback.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
