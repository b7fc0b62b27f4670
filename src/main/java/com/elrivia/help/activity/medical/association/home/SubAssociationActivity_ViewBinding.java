/*
 * Connects SubAssociationActivity's views to its fields: a SmartRefreshLayout, the fl_container
 * frame, the title and a CommentTabLayout. It also wires the iv_back button, whose tap calls the
 * no-argument onClick. unbind reverses all of this and may run only once.
 */
package com.elrivia.help.activity.medical.association.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.CommentTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubAssociationActivity_ViewBinding implements Unbinder {
  private SubAssociationActivity target;

  private View ivBackView;

  @UiThread
  public SubAssociationActivity_ViewBinding(SubAssociationActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubAssociationActivity_ViewBinding(final SubAssociationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so renaming an id in the layout
    // breaks binding at runtime.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabBtn = Utils.findRequiredViewAsType(source, R.id.tab_btn, "field 'tabBtn'", CommentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAssociationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.flContainer = null;
    target.tvTitle = null;
    target.tabBtn = null;

    // Removing the listener releases the anonymous listener, which holds a reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
