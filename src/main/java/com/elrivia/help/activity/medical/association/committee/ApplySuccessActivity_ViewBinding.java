/*
 * Butter Knife binding for ApplySuccessActivity. The constructor looks up ivBack and tvTitle in
 * the source view and puts a debouncing click listener on btn_back that calls onViewClicked.
 * unbind clears the fields and that listener, and it can run only once.
 */
package com.elrivia.help.activity.medical.association.committee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  /**
   * Keeps the btn_back view so unbind can remove its click listener.
   */
  private View view7f0a00c8;

  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0a00c8 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
  }
}
