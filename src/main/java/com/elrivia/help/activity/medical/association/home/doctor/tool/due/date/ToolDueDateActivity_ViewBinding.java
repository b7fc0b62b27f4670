/*
 * Connects ToolDueDateActivity's three view fields and two click handlers to views in a layout,
 * and undoes this in unbind. tvLastPeriod is both a field and clickable, so it is found once as a
 * plain view, cast to TextView and given a listener. ivBack only gets a listener. Both listeners
 * forward to the same onViewClicked, which tells them apart by id.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.due.date;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ToolDueDateActivity_ViewBinding implements Unbinder {
    private ToolDueDateActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0a0b7a;
    private View view7f0a0332;

    public ToolDueDateActivity_ViewBinding(ToolDueDateActivity target) {
        // Looks up all views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ToolDueDateActivity_ViewBinding(final ToolDueDateActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // findRequiredView throws when the id is missing, and castView throws if the view is not a
        // TextView; both use the quoted description in the message.
        view = Utils.findRequiredView(source, R.id.tvLastPeriod, "field 'tvLastPeriod' and method 'onViewClicked'");
        target.tvLastPeriod = Utils.castView(view, R.id.tvLastPeriod, "field 'tvLastPeriod'", TextView.class);
        view7f0a0b7a = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDueDateResult = Utils.findRequiredViewAsType(source, R.id.tvDueDateResult, "field 'tvDueDateResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ToolDueDateActivity target = this.target;
        // target is cleared first, so a second unbind throws IllegalStateException rather than
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLastPeriod = null;
        target.tvDueDateResult = null;

        // The anonymous listeners hold the activity, so removing them lets the views stop
        // referring to it.
        view7f0a0b7a.setOnClickListener(null);
        view7f0a0b7a = null;
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
