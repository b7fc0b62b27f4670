/*
 * Binds DealDialog's two buttons and its text view to views found in a source layout. Clicks on
 * both buttons go to DealDialog.onViewClicked through DebouncingOnClickListener. The button views
 * are kept so that unbind can remove their click listeners. unbind also nulls the target's fields
 * and can run only once.
 */
package com.elrivia.help.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class DealDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the bindings were already released.
     */
    private DealDialog target;

    private View view7f0a008b;

    private View view7f0a008c;

    @UiThread
    public DealDialog_ViewBinding(DealDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the source
        // layout.
        view = Utils.findRequiredView(source, R.id.bCancel, "field 'bCancel' and method 'onViewClicked'");
        target.bCancel = Utils.castView(view, R.id.bCancel, "field 'bCancel'", Button.class);
        view7f0a008b = view;
        // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bConfirm, "field 'bConfirm' and method 'onViewClicked'");
        target.bConfirm = Utils.castView(view, R.id.bConfirm, "field 'bConfirm'", Button.class);
        view7f0a008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tvDeal, "field 'tvDeal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bCancel = null;
        target.bConfirm = null;
        target.tvDeal = null;

        // Removing the listeners stops the buttons from holding the target through their click
        // handlers.
        view7f0a008b.setOnClickListener(null);
        view7f0a008b = null;
        view7f0a008c.setOnClickListener(null);
        view7f0a008c = null;
    }
}
