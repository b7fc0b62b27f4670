/*
 * Binds TaskListActivity's title, action button, empty-state layout, two-tab header and container.
 * Clicks on the action button and the back arrow go to the same onViewClicked, which tells them
 * apart by view id.
 */
package com.elrivia.help.activity.work.task.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.task.main.view.TwoButtonTitleView;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * The click sources are kept so that unbind can remove their listeners.
   */
  private View tvBtnView;

  private View ivBackView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // tvBtn is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // Passing the clicked view lets onViewClicked switch on its id. Repeat taps that arrive before
    // the first one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.btv = Utils.findRequiredViewAsType(source, R.id.btv, "field 'btv'", TwoButtonTitleView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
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
    TaskListActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBtn = null;
    target.clNoData = null;
    target.btv = null;
    target.container = null;

    // The listeners are removed first, so neither view keeps a reference to the activity after
    // unbind.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
