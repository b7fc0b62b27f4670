/*
 * Connects MaServiceApplyActivity to its layout by finding tvBack2ma, storing it in the activity's
 * field and routing its clicks to onViewClicked. The view is also kept here so that unbind can
 * detach the listener and drop both references.
 */
package com.elrivia.help.activity.medical.association.service.applysuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MaServiceApplyActivity_ViewBinding implements Unbinder {
  private MaServiceApplyActivity target;

  private View view7f0a0c42;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MaServiceApplyActivity_ViewBinding(MaServiceApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaServiceApplyActivity_ViewBinding(final MaServiceApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_back2ma, "field 'tvBack2ma' and method 'onViewClicked'");
    target.tvBack2ma = Utils.castView(view, R.id.tv_back2ma, "field 'tvBack2ma'", TextView.class);
    view7f0a0c42 = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other debounced click is
    // already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaServiceApplyActivity target = this.target;
    // A second unbind is rejected, not silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack2ma = null;

    view7f0a0c42.setOnClickListener(null);
    view7f0a0c42 = null;
  }
}
