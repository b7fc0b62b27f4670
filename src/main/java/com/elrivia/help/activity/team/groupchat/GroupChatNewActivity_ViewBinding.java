/*
 * Binds GroupChatNewActivity's four annotated views by id and routes clicks on the back and info
 * icons to onViewClicked. The constructor looks each view up under a root view, and unbind clears
 * the fields and listeners again; calling unbind a second time throws.
 */
package com.elrivia.help.activity.team.groupchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class GroupChatNewActivity_ViewBinding implements Unbinder {
    private GroupChatNewActivity target;
    private View ivBackView;
    private View ivInfoView;

    public GroupChatNewActivity_ViewBinding(GroupChatNewActivity target) {
        // Uses the activity's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());

    }

    public GroupChatNewActivity_ViewBinding(final GroupChatNewActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tvTitleCount, "field 'tvTitleCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
        target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
        this.ivInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GroupChatNewActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.tvTitleCount = null;
            target.ivInfo = null;
            // Listeners are removed so the views stop holding the activity through the anonymous
            // click handlers.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.ivInfoView.setOnClickListener(null);
            this.ivInfoView = null;
        }
    }
}
