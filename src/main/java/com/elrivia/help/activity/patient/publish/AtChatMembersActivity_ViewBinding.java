/*
 * Looks up AtChatMembersActivity's title bar, search box and member list under a root view and
 * stores them in the activity's fields. Clicks on the text back button go to onViewClicked(),
 * which finishes the screen. The one-argument constructor searches the whole window through its
 * decor view. unbind() clears everything once and throws if called again.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

/**
 * 文件描述:选择艾特的人
 */
public class AtChatMembersActivity_ViewBinding implements Unbinder {
    private AtChatMembersActivity target;

    /**
     * Kept only so unbind() can remove the back button's click listener.
     */
    private View view7f0a0b02;

    @UiThread
    public AtChatMembersActivity_ViewBinding(AtChatMembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AtChatMembersActivity_ViewBinding(final AtChatMembersActivity target, View source) {
        this.target = target;

        View view;
        // ivBack is bound as a field only. It gets no listener here, and the activity hides it.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // If the id is missing, the message names both the field and onViewClicked, since this one
        // view serves both.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        view7f0a0b02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AtChatMembersActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.rvMember = null;

        // Removing the listener drops its reference to the activity.
        view7f0a0b02.setOnClickListener(null);
        view7f0a0b02 = null;
    }
}
