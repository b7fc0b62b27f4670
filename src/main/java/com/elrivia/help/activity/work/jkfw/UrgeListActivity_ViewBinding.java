/*
 * Binds the urge-list screen's list, refresh layout, title and action button to the activity, and
 * wires two clicks. The two-argument constructor finds each view under the root and routes taps on
 * both the action button and the back button to onViewClicked(View). That method therefore has to
 * tell them apart by the view it receives. unbind() clears the fields and listeners, and it must
 * be called at most once.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UrgeListActivity_ViewBinding implements Unbinder {
  private UrgeListActivity target;

  private View tvBtnView;

  private View ivBackView;

  @UiThread
  public UrgeListActivity_ViewBinding(UrgeListActivity target) {
    // The decor view is the search root when no other root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgeListActivity_ViewBinding(final UrgeListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, so the layout must hold every id
    // bound here.
    target.rvUrge = Utils.findRequiredViewAsType(source, R.id.rv_urge, "field 'rvUrge'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvBtn is both a field and a click target. It is found as a plain view first so the listener
    // can be attached, and it is cast for the field.
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // Each click is debounced, so a second tap before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    UrgeListActivity target = this.target;
    // A null target means unbind() already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUrge = null;
    target.smartRefresh = null;
    target.tvTitle = null;
    target.tvBtn = null;

    // Both listeners are removed so the views no longer reference the activity through the inner
    // classes.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
