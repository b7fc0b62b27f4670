/*
 * Binds WaterActivity's views with ButterKnife helpers. The constructor finds ivBack and tvTitle
 * in the source view, stores them on the activity, and routes back-button clicks to onViewClicked
 * through a debouncing listener. unbind reverses this, and only once.
 */
package com.elrivia.help.activity.external.hospital.function.water;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class WaterActivity_ViewBinding implements Unbinder {
    private WaterActivity target;
    private View view7f0a0332;

    public WaterActivity_ViewBinding(WaterActivity target) {
        // The window's decor view is the lookup root, so the activity's content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WaterActivity_ViewBinding(final WaterActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The clickable view is kept so that unbind can detach its listener later.
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WaterActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
