/*
 * Connects ConsultationAcceptDialog's two text views to its fields and sends both of their clicks
 * to onViewClicked; unbind reverses this. Both views are required, so a missing id or a view of
 * the wrong type makes the Utils lookups throw, with the description string in the message.
 */
package com.elrivia.help.activity.remote.consultation.service.section.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ConsultationAcceptDialog_ViewBinding implements Unbinder {
    private ConsultationAcceptDialog target;

    /**
     * The bound views are kept so unbind can detach their click listeners after the target's
     * fields are cleared.
     */
    private View viewConfirm;
    private View viewCancel;

    public ConsultationAcceptDialog_ViewBinding(ConsultationAcceptDialog target) {
        // This constructor searches the dialog window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationAcceptDialog_ViewBinding(final ConsultationAcceptDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sign_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_sign_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        // Clicks go through a debouncing listener before reaching the dialog's own click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_sign_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationAcceptDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.tvConfirm = null;
        target.tvCancel = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
