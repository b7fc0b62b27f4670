/*
 * Binds PostRangeDialog's views with ButterKnife. The constructor finds the cancel text and both
 * option layouts in source, stores them in the dialog's package-private fields and attaches
 * debounced click listeners that forward to onViewClicked. A missing id or wrong type makes the
 * required lookups throw. unbind reverses all of this, and a second call throws
 * IllegalStateException.
 */
package com.elrivia.help.fragment.main.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PostRangeDialog_ViewBinding implements Unbinder {
  private PostRangeDialog target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View clPublicView;

  private View clPrivateView;

  public PostRangeDialog_ViewBinding(PostRangeDialog target, View source) {
    this.target = target;

    View view;
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_public, "field 'clPublic' and method 'onViewClicked'");
    target.clPublic = Utils.castView(view, R.id.cl_public, "field 'clPublic'", ConstraintLayout.class);
    clPublicView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the last one it handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_private, "field 'clPrivate' and method 'onViewClicked'");
    target.clPrivate = Utils.castView(view, R.id.cl_private, "field 'clPrivate'", ConstraintLayout.class);
    clPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostRangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so any further unbind call hits the guard above.
    this.target = null;

    target.tvCancle = null;
    target.clPublic = null;
    target.clPrivate = null;

    clPublicView.setOnClickListener(null);
    clPublicView = null;
    clPrivateView.setOnClickListener(null);
    clPrivateView = null;
  }
}
