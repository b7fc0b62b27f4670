/*
 * Binds RemarksClassifyActivity's tvTitle and recycler views into its fields and forwards taps on
 * ivBack to onViewClicked. unbind later clears both fields and the listener, and can run only once
 * per binding.
 */
package com.elrivia.help.activity.patient.file.remarks.classify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class RemarksClassifyActivity_ViewBinding implements Unbinder {
  private RemarksClassifyActivity target;

  private View ivBackView;

  @UiThread
  public RemarksClassifyActivity_ViewBinding(RemarksClassifyActivity target) {
    // Looks views up from the decor view, so the content view must be set first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksClassifyActivity_ViewBinding(final RemarksClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    RemarksClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;

    // ivBackView is the only reference the binding keeps to the ivBack view, so the listener
    // holding the activity is removed through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
