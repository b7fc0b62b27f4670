/*
 * Wires a TipsDialog's five views to its fields and sends clicks on the positive and second
 * buttons to its onViewClicked. The two clickable views are also kept here, so that unbind can
 * detach their listeners after clearing the dialog's fields. Only one unbind is allowed, and a
 * later call throws IllegalStateException.
 */
package com.elrivia.help.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;

    private View tvPositiveView;
    private View tvNativeView;

    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
        target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_describe, "field 'tvTipsContent'", TextView.class);
        View view;
        // The view is first found as a plain View, so the same reference can carry the click
        // listener after castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
        target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        tvPositiveView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
        view = Utils.findRequiredView(source, R.id.tv_native, "field 'tvNative' and method 'onViewClicked'");
        target.tvNative = Utils.castView(view, R.id.tv_native, "field 'tvNative'", TextView.class);
        tvNativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TipsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTipsTitle = null;
        target.tvTipsContent = null;
        target.tvPositive = null;
        target.viewVertical = null;
        target.tvNative = null;

        // Removing the listeners drops the anonymous classes' captured references to the dialog,
        // which they would still hold after this.target is cleared.
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
        tvNativeView.setOnClickListener(null);
        tvNativeView = null;
    }
}
