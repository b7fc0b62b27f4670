/*
 * Wires SummitSuccessActivity's button field and click handler to its inflated layout, and undoes
 * both in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one finds the required bottom button, casts it to Button, stores it in the activity and keeps
 * its own reference so unbind can later remove the listener.
 */
package com.elrivia.help.activity.work.task.summit;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SummitSuccessActivity_ViewBinding implements Unbinder {

    private SummitSuccessActivity target;
    private View btnBackView;

    public SummitSuccessActivity_ViewBinding(SummitSuccessActivity target) {
        // The decor view holds the whole content tree, so this must run after the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SummitSuccessActivity_ViewBinding(SummitSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.id_btn_bottom, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.id_btn_bottom, "field 'btnBack'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SummitSuccessActivity target = this.target;
        // Clearing target makes unbind single-use, and a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
