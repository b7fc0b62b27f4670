/*
 * ButterKnife Unbinder that fills ShowHideView's two view fields by id and clears them again; the
 * one-argument constructor looks them up inside the target itself.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ShowHideView_ViewBinding implements Unbinder {
    private ShowHideView target;

    @UiThread
    public ShowHideView_ViewBinding(ShowHideView target) {
        this(target, target);
    }

    @UiThread
    public ShowHideView_ViewBinding(ShowHideView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type, so
        // the layout must contain both views.
        target.ivShowHideMore = Utils.findRequiredViewAsType(source, R.id.ivShowHideMore, "field 'ivShowHideMore'", ImageView.class);
        target.tvShowHideMore = Utils.findRequiredViewAsType(source, R.id.tvShowHideMore, "field 'tvShowHideMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowHideView target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShowHideMore = null;
        target.tvShowHideMore = null;
    }
}
