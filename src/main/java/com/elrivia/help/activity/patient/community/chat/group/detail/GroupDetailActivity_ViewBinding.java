/*
 * Wires GroupDetailActivity's views for ButterKnife. The constructor finds each required view
 * under the given root, stores it in the activity's @BindView fields, and on five views attaches a
 * debouncing listener that forwards clicks to onViewClicked. The five clicked views are kept here
 * so unbind can remove their listeners; unbind nulls every field and listener and may run only
 * once per binding.
 */
package com.elrivia.help.activity.patient.community.chat.group.detail;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.detail.view.UnitMemberView;
import com.elrivia.help.view.OvalImageView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private GroupDetailActivity target;

  /**
   * Held only so unbind can detach the listener; the other four View fields below serve the same
   * purpose.
   */
  private View umvOwnerView;

  private View ivBackView;

  private View clAdminView;

  private View clMemberView;

  private View ubGroupView;

  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.oivIcon = Utils.findRequiredViewAsType(source, R.id.oiv_icon, "field 'oivIcon'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // umv_owner is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.umv_owner, "field 'umvOwner' and method 'onViewClicked'");
    target.umvOwner = Utils.castView(view, R.id.umv_owner, "field 'umvOwner'", UnitMemberView.class);
    umvOwnerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // activity's single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerAdmin = Utils.findRequiredViewAsType(source, R.id.recycler_admin, "field 'recyclerAdmin'", RecyclerView.class);
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
    target.sGroup = Utils.findRequiredViewAsType(source, R.id.s_group, "field 'sGroup'", Switch.class);
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerTitle, "field 'tvOwnerTitle'", TextView.class);
    target.tvAdminTitle = Utils.findRequiredViewAsType(source, R.id.tvAdminTitle, "field 'tvAdminTitle'", TextView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.clOwner = Utils.findRequiredViewAsType(source, R.id.clOwner, "field 'clOwner'", ConstraintLayout.class);
    target.clAdmin = Utils.findRequiredViewAsType(source, R.id.clAdmin, "field 'clAdmin'", ConstraintLayout.class);
    target.clMembers = Utils.findRequiredViewAsType(source, R.id.clMembers, "field 'clMembers'", ConstraintLayout.class);
    // ivBack and the rows below are only click targets, so they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_admin is a different id from the clAdmin bound above; only cl_admin receives clicks.
    view = Utils.findRequiredView(source, R.id.cl_admin, "method 'onViewClicked'");
    clAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_member, "method 'onViewClicked'");
    clMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_group, "method 'onViewClicked'");
    ubGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind fails here rather than going on to touch nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not held after unbinding.
    target.tvTitle = null;
    target.oivIcon = null;
    target.tvName = null;
    target.tvAmount = null;
    target.umvOwner = null;
    target.recyclerAdmin = null;
    target.recyclerMember = null;
    target.sGroup = null;
    target.tvOwnerTitle = null;
    target.tvAdminTitle = null;
    target.tvMemberTitle = null;
    target.clOwner = null;
    target.clAdmin = null;
    target.clMembers = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // activity after unbinding.
    umvOwnerView.setOnClickListener(null);
    umvOwnerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clAdminView.setOnClickListener(null);
    clAdminView = null;
    clMemberView.setOnClickListener(null);
    clMemberView = null;
    ubGroupView.setOnClickListener(null);
    ubGroupView = null;
  }
}
