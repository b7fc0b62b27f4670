/*
 * Binds the urge-detail screen's views to the activity's fields and wires its back button. The
 * constructor looks each id up under a root view and stores the result on the activity. unbind()
 * undoes that, and it may run only once per binding. A back tap reaches the activity through both
 * of its onViewClicked methods.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class UrgeDetailActivity_ViewBinding implements Unbinder {
  private UrgeDetailActivity target;

  private View ivBackView;

  @UiThread
  public UrgeDetailActivity_ViewBinding(UrgeDetailActivity target) {
    // With only the activity given, the search root is the window's decor view, so every id below
    // must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgeDetailActivity_ViewBinding(final UrgeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.viewBlue = Utils.findRequiredViewAsType(source, R.id.view_blue, "field 'viewBlue'", View.class);
    // The back button is not stored on the activity. It is kept here only so unbind() can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked' and method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a further click that arrives while an earlier one is still
    // pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on every tap, the one taking the view first.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgeDetailActivity target = this.target;
    // A second unbind() fails here, because a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvBtn = null;
    target.viewBlue = null;

    // Detaching the listener lets the back view stop holding the inner class, which holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
