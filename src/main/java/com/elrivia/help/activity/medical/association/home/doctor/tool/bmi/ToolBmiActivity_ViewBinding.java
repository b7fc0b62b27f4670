/*
 * Wires ToolBmiActivity's view fields and its back-button click to views in a layout, and undoes
 * that in unbind. The constructor looks up each view by id, fills the four fields and routes
 * clicks on ivBack to onViewClicked. unbind nulls those fields and removes the listener, and may
 * run only once.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.bmi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ToolBmiActivity_ViewBinding implements Unbinder {
    private ToolBmiActivity target;

    /**
     * Kept so unbind can detach the ivBack click listener.
     */
    private View view7f0a0332;

    public ToolBmiActivity_ViewBinding(ToolBmiActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public ToolBmiActivity_ViewBinding(final ToolBmiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
        target.tvBmiResult = Utils.findRequiredViewAsType(source, R.id.tvBmiResult, "field 'tvBmiResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a0332 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ToolBmiActivity target = this.target;
        // Clearing target first makes a second call throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etWeight = null;
        target.etHeight = null;
        target.tvBmiResult = null;

        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
