package com.elrivia.help.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

/**
 * Binding for RefuseDialog. Both buttons route to onViewClicked, which tells them apart by id.
 */
public class RefuseDialog_ViewBinding implements Unbinder {
    private RefuseDialog target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View view9d3d;
    private View view9d3c;

    public RefuseDialog_ViewBinding(RefuseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefuseDialog_ViewBinding(final RefuseDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sign_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_sign_confirm, "field 'tvConfirm'", TextView.class);
        view9d3d = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. This adds to the
        // PreventClicksUtil check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_sign_cancel, "field 'tvCancel'", TextView.class);
        view9d3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listener is attached here. The text watcher is added in RefuseDialog.initialize.
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    }

    @Override
    public void unbind() {
        RefuseDialog target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvCancel = null;
        target.etReason = null;
        target.tvLimit = null;

        // Detaching the listeners releases their references to the dialog.
        view9d3d.setOnClickListener(null);
        view9d3d = null;
        view9d3c.setOnClickListener(null);
        view9d3c = null;
    }
}
