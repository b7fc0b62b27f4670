/*
 * Connects the six views of a SexDialog layout to the dialog's fields and later clears them. The
 * constructor looks up each id in the given root view and casts it to the expected type, and
 * unbind sets those same fields back to null. Each binding can be unbound once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.elrivia.help.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SexDialog_ViewBinding implements Unbinder {
    private SexDialog target;

    public SexDialog_ViewBinding(SexDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted string names the field in that error.
        target.llMale = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'llMale'", LinearLayout.class);
        target.llFemale = Utils.findRequiredViewAsType(source, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
        target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    }

    @Override
    public void unbind() {
        SexDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the null check above catch a repeated
        // unbind.
        this.target = null;

        target.llMale = null;
        target.llFemale = null;
        target.ivMale = null;
        target.tvMale = null;
        target.ivFemale = null;
        target.tvFemale = null;
    }
}
