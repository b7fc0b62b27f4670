/*
 * Binds the TopCarSelectActivity's title and RecyclerView fields, and sends debounced back-icon
 * clicks to the no-argument onViewClicked, which finishes the activity. unbind clears the fields
 * and that listener.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class TopCarSelectActivity_ViewBinding implements Unbinder {
  private TopCarSelectActivity target;

  private View ivBackView;

  @UiThread
  public TopCarSelectActivity_ViewBinding(TopCarSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopCarSelectActivity_ViewBinding(final TopCarSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    // The back icon is found only to attach the listener; the activity has no field for it, and a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCarSelectActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTop = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
