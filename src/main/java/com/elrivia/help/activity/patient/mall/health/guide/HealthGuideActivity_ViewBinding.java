/*
 * Finds the activity's views by id in the given root and stores them in its fields. It routes
 * clicks on the back icon, the bottom bar and the select-common text to onViewClicked through
 * debouncing listeners. unbind undoes all of it and may run only once.
 */
package com.elrivia.help.activity.patient.mall.health.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

/**
 * 健康指导
 */
public class HealthGuideActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as its already-unbound signal.
     */
    private HealthGuideActivity target;
    /**
     * The three clicked views are kept so that unbind can detach their listeners.
     */
    private View view7f0a0425;
    private View view7f0a0bed;
    private View view7f0a0332;

    public HealthGuideActivity_ViewBinding(HealthGuideActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public HealthGuideActivity_ViewBinding(final HealthGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llBottom, "method 'onViewClicked'");
        view7f0a0425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSelectCommon, "method 'onViewClicked'");
        view7f0a0bed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthGuideActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etReason = null;
        target.tvLimit = null;
        target.rv = null;

        // Listeners are removed so that these views no longer reference the activity.
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
        view7f0a0425.setOnClickListener(null);
        view7f0a0425 = null;
        view7f0a0bed.setOnClickListener(null);
        view7f0a0bed = null;
    }
}
