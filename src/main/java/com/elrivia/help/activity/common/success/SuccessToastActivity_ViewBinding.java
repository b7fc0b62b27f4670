/*
 * Binds the views of a SuccessToastActivity's layout to its fields and sends clicks on the back
 * icon and the action button to its onViewClicked. The constructor finds each view under a root
 * view, casts it and stores it in the activity. The constructor must run first, and unbind may run
 * only once. unbind clears the fields and the two click listeners.
 */
package com.elrivia.help.activity.common.success;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SuccessToastActivity_ViewBinding implements Unbinder {
  private SuccessToastActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's field has been cleared.
   */
  private View ivBackView;

  private View btnDoView;

  @UiThread
  public SuccessToastActivity_ViewBinding(SuccessToastActivity target) {
    // The root is the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessToastActivity_ViewBinding(final SuccessToastActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method in the error raised when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by the view
    // it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitleFu = Utils.findRequiredViewAsType(source, R.id.tvTitleFu, "field 'tvTitleFu'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDo, "field 'btnDo' and method 'onViewClicked'");
    target.btnDo = Utils.castView(view, R.id.btnDo, "field 'btnDo'", Button.class);
    btnDoView = view;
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
    SuccessToastActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTop = null;
    target.tvTitle1 = null;
    target.tvTitleFu = null;
    target.tvContent = null;
    target.btnDo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDoView.setOnClickListener(null);
    btnDoView = null;
  }
}
