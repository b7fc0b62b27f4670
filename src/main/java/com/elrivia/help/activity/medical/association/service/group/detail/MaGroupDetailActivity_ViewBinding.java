/*
 * Connects MaGroupDetailActivity's annotated view fields to the views in a layout and routes
 * clicks back to it. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the activity. The five clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this by nulling the activity's fields and removing
 * the listeners, and it may be called only once.
 */
package com.elrivia.help.activity.medical.association.service.group.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MaGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private MaGroupDetailActivity target;

  /**
   * Clickable views are kept here because unbind nulls the activity's fields first and still needs
   * these references to remove their listeners.
   */
  private View ivBackView;
  private View tvCheckMoreView;
  private View llModifyGroupNameView;
  private View llComplainView;
  private View tvLeaveGroupView;

  public MaGroupDetailActivity_ViewBinding(MaGroupDetailActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MaGroupDetailActivity_ViewBinding(final MaGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, with no listener and no stored
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckMore, "field 'tvCheckMore' and method 'onViewClicked'");
    target.tvCheckMore = Utils.castView(view, R.id.tvCheckMore, "field 'tvCheckMore'", TextView.class);
    tvCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llModifyGroupName, "field 'llModifyGroupName' and method 'onViewClicked'");
    target.llModifyGroupName = Utils.castView(view, R.id.llModifyGroupName, "field 'llModifyGroupName'", LinearLayout.class);
    llModifyGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.switchReceive = Utils.findRequiredViewAsType(source, R.id.switchReceive, "field 'switchReceive'", Switch.class);
    view = Utils.findRequiredView(source, R.id.llComplain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.llComplain, "field 'llComplain'", LinearLayout.class);
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeaveGroup, "field 'tvLeaveGroup' and method 'onViewClicked'");
    target.tvLeaveGroup = Utils.castView(view, R.id.tvLeaveGroup, "field 'tvLeaveGroup'", TextView.class);
    tvLeaveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // teardown.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.tvCheckMore = null;
    target.llModifyGroupName = null;
    target.tvGroupName = null;
    target.switchReceive = null;
    target.llComplain = null;
    target.tvLeaveGroup = null;

    // Removing each listener drops the activity reference that the anonymous forwarding listener
    // holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCheckMoreView.setOnClickListener(null);
    tvCheckMoreView = null;
    llModifyGroupNameView.setOnClickListener(null);
    llModifyGroupNameView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    tvLeaveGroupView.setOnClickListener(null);
    tvLeaveGroupView = null;
  }
}
