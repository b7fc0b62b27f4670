/*
 * Binds ProductDeleteDialog's confirm and cancel TextViews by id and sends their clicks through
 * debounced listeners to onViewClicked. unbind nulls both fields, detaches both listeners and may
 * run only once.
 */
package com.elrivia.help.activity.patient.mall.collection.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ProductDeleteDialog_ViewBinding implements Unbinder {
  private ProductDeleteDialog target;

  private View tvConfirmView;
  private View tvCancelView;

  public ProductDeleteDialog_ViewBinding(ProductDeleteDialog target) {
    // The source is the window's decor view, so this must run after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDeleteDialog_ViewBinding(final ProductDeleteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sign_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_sign_confirm, "field 'tvConfirm'", TextView.class);
    // Stored so unbind can remove the listener later.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_sign_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDeleteDialog target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvCancel = null;

    // Detaching stops clicks from reaching the dialog after unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
