/*
 * Binds PendingTaskActivity's ThreeButtonTitleView, a FrameLayout container, a no-data layout and
 * a title. It hooks the back icon to onViewClicked without giving it a field on the activity.
 * unbind clears the four fields and the back icon's listener, and throws if the binding was
 * already cleared.
 */
package com.elrivia.help.activity.work.course.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.course.task.view.ThreeButtonTitleView;

public class PendingTaskActivity_ViewBinding implements Unbinder {
  private PendingTaskActivity target;

  private View ivBackView;

  @UiThread
  public PendingTaskActivity_ViewBinding(PendingTaskActivity target) {
    // Uses the decor view as root, so binding must come after the layout holding btv, container,
    // cl_no_data, tvTitle and ivBack is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingTaskActivity_ViewBinding(final PendingTaskActivity target, View source) {
    this.target = target;

    View view;
    target.btv = Utils.findRequiredViewAsType(source, R.id.btv, "field 'btv'", ThreeButtonTitleView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced like the other listeners: a second tap before the main thread runs the posted
    // re-enable is dropped.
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
    PendingTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btv = null;
    target.container = null;
    target.clNoData = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
