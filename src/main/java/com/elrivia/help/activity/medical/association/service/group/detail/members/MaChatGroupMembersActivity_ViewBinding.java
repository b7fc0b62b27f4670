/*
 * Connects MaChatGroupMembersActivity to its layout. The constructor looks up each annotated view
 * by id, casts it into the activity's field, and wires the back button's click to onViewClicked.
 * unbind reverses this by clearing the fields and the click listener, and may run only once per
 * binding.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;

public class MaChatGroupMembersActivity_ViewBinding implements Unbinder {
    private MaChatGroupMembersActivity target;

    private View ivBackView;

    public MaChatGroupMembersActivity_ViewBinding(MaChatGroupMembersActivity target) {
        // With no explicit root, the lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MaChatGroupMembersActivity_ViewBinding(final MaChatGroupMembersActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the layout lacks this id; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can detach the click listener later.
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to
        // onViewClicked, which then applies its own PreventClicksUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
        target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rvGrid, "field 'rvGrid'", RecyclerView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    }

    @Override
    public void unbind() {
        MaChatGroupMembersActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.cusSearchBar = null;
        target.rvGrid = null;
        target.rvResult = null;
        target.tvNoResult = null;

        // The listener is detached from the retained view, since the activity field ivBack has
        // already been cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
