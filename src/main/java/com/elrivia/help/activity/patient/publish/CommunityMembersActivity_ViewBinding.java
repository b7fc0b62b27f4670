/*
 * Looks up CommunityMembersActivity's title, search box and member list under a root view and
 * stores them in the activity's fields. A click on the back icon goes to onViewClicked(), which
 * finishes the screen. unbind() must be called once to clear the fields and the listener.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class CommunityMembersActivity_ViewBinding implements Unbinder {
    private CommunityMembersActivity target;

    /**
     * Kept only so unbind() can remove the back icon's listener, since the activity has no field
     * for it.
     */
    private View view7f0a0332;

    @UiThread
    public CommunityMembersActivity_ViewBinding(CommunityMembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityMembersActivity_ViewBinding(final CommunityMembersActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        // The back icon is bound for its click only, so the error message names just the method.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityMembersActivity target = this.target;
        // A second unbind() throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.rvMember = null;

        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
