/*
 * Connects MemberDetailActivity's annotated fields and click handler to the inflated layout
 * through ButterKnife. The constructor looks up each required view, casts it into the matching
 * field, and installs debounced click listeners on the back button and the send row, both calling
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once.
 */
package com.elrivia.help.activity.patient.community.chat.member.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.OvalImageView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private MemberDetailActivity target;

    /**
     * view7f0a0332 holds the back view and view7f0a04b5 the send row, kept only so unbind can
     * detach their listeners.
     */
    private View view7f0a0332;
    private View view7f0a04b5;

    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must be found in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when no view has the id or
        // the view has the wrong type, so a bad layout fails here instead of at first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a0332 = view;
        // DebouncingOnClickListener filters rapid repeat clicks; onViewClicked then tells the two
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send, "method 'onViewClicked'");
        view7f0a04b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MemberDetailActivity target = this.target;
        // A second unbind throws rather than running against fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.tvAccount = null;
        target.tvName = null;
        target.tvHospital = null;
        target.tvOffice = null;
        target.tvPosition = null;
        target.tvPhone = null;
        target.tvIntro = null;
        target.ivSend = null;
        target.tvSend = null;

        // Removing the listeners drops their reference to the activity, which they hold through
        // target.
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
        view7f0a04b5.setOnClickListener(null);
        view7f0a04b5 = null;
    }
}
