/*
 * Wires MaGroupMembersActivity to its layout: finds ivBack, tvTitle, cusSearchBar and rv by id,
 * stores them in the activity's fields, and sends ivBack taps to onViewClicked through a
 * DebouncingOnClickListener. The one-argument constructor searches from the window's decor view,
 * so it only works once the activity's content view is set. unbind clears those fields and the
 * ivBack listener, and a second call throws IllegalStateException.
 */
package com.elrivia.help.activity.medical.association.service.detail.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;

public class MaGroupMembersActivity_ViewBinding implements Unbinder {
    private MaGroupMembersActivity target;

    /**
     * Keeps the ivBack view so that unbind can detach its click listener after the activity field
     * is nulled.
     */
    private View view7f0a0332;

    public MaGroupMembersActivity_ViewBinding(MaGroupMembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaGroupMembersActivity_ViewBinding(final MaGroupMembersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message names both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method " +
                "'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field " +
                "'cusSearchBar'", CusSearchBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        MaGroupMembersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.cusSearchBar = null;
        target.rv = null;

        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
