/*
 * Binds GroupInfoActivity's title, member list, group-name row, leave button and scroll container
 * to its fields. ivBack, llGroupName and tvOut also send clicks to the activity's onViewClicked
 * method. The constructor looks up each id under the source view with a type check. The clickable
 * views are kept so that unbind can detach their listeners after clearing the activity's fields.
 * unbind may be called only once.
 */
package com.elrivia.help.activity.team.groupchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how repeat calls are detected.
   */
  private GroupInfoActivity target;

  private View ivBackView;

  private View llGroupNameView;

  private View tvOutView;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view must be an androidx RecyclerView, or the typed lookup throws.
    target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberRecyclerView'", RecyclerView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    // The whole llGroupName row takes the click, while tvGroupName inside it is only displayed.
    view = Utils.findRequiredView(source, R.id.llGroupName, "field 'llGroupName' and method 'onViewClicked'");
    target.llGroupName = Utils.castView(view, R.id.llGroupName, "field 'llGroupName'", LinearLayout.class);
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOut, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tvOut, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll container is bound last but is not clickable, so it has no saved view here.
    target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentNestedScrollView, "field 'contentNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.memberRecyclerView = null;
    target.tvGroupName = null;
    target.llGroupName = null;
    target.tvOut = null;
    target.contentNestedScrollView = null;

    // Each of the three saved views loses its listener, so none of them keeps the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
