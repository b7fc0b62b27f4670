/*
 * Connects MemberSearchActivity to its layout: each annotated field is filled from the view tree,
 * and the back, cancel and search views get click listeners that forward to onViewClicked. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and fails when the view is missing. unbind reverses all of it, clearing the fields and
 * listeners.
 */
package com.elrivia.help.activity.patient.community.chat.group.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.adapter.py.SideBar;

public class MemberSearchActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private MemberSearchActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View tvCancelView;
    private View tvSearchView;
    private View ivBackView;

    public MemberSearchActivity_ViewBinding(MemberSearchActivity target) {
        // Searches from the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing from the layout or the view is of another type.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, and any click that gets
        // through still passes the PreventClicksUtil check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The back view has no field, so only its listener is bound and tracked.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberSearchActivity target = this.target;
        // A second call finds target already null and throws here instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitle = null;
        target.tvTitle = null;
        target.tvCancel = null;
        target.etSearch = null;
        target.clSearch = null;
        target.tvSearch = null;
        target.llNone = null;
        target.recycler = null;
        target.sideBar = null;
        target.tvHint = null;

        // Listeners are removed last because the anonymous listeners capture the activity, and
        // leaving them on the views would keep it referenced.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
