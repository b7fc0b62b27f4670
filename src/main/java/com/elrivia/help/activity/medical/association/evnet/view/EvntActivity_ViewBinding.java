/*
 * Connects EvntActivity's views: it finds tvTitle and the back button in the given root, routes
 * back taps to onViewClicked, and undoes both in unbind.
 */
package com.elrivia.help.activity.medical.association.evnet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class EvntActivity_ViewBinding implements Unbinder {
  private EvntActivity target;

  private View ivBackView;

  @UiThread
  public EvntActivity_ViewBinding(EvntActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvntActivity_ViewBinding(final EvntActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores repeated taps that arrive in quick succession.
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
    EvntActivity target = this.target;
    // A second unbind throws, which works because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listener drops the back view's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
