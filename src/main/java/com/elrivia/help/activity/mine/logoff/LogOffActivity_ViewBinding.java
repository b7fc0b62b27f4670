/*
 * Binds LogOffActivity's views and routes clicks on the back icon, tick box, next button and
 * agreement link to its onViewClicked. The constructor looks up each view under the given root and
 * stores the three annotated fields on the target. It also keeps the four clickable views, so
 * unbind can later detach their listeners and null every reference.
 */
package com.elrivia.help.activity.mine.logoff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class LogOffActivity_ViewBinding implements Unbinder {
    private LogOffActivity target;

    /**
     * The four clicked views are held here as well as on the target, because btnNext and
     * tvProtocol have no target field and unbind still needs to reach them.
     */
    private View view7f0a0332;
    private View view7f0a0338;
    private View view7f0a00c4;
    private View view7f0a0bc9;

    public LogOffActivity_ViewBinding(LogOffActivity target) {
        // Uses the window's decor view as root, so the activity's layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0a0332 = view;
        // Each listener forwards the clicked view to onViewClicked, which switches on its id;
        // ButterKnife's debouncing listener filters rapid repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCheckBox, "field 'ivCheckBox' and method 'onViewClicked'");
        target.ivCheckBox = Utils.castView(view, R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
        view7f0a0338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
        view7f0a0bc9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogOffActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivCheckBox = null;

        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
        view7f0a0338.setOnClickListener(null);
        view7f0a0338 = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
        view7f0a0bc9.setOnClickListener(null);
        view7f0a0bc9 = null;
    }
}
