/*
 * Binds the bank-unbind screen's views to fields of a BankUnbindActivity and clears them again.
 * The constructor looks up each view by id under a root view and stores it in the activity. The
 * back icon, the code text and the unbind button also route their clicks to onViewClicked(View).
 * unbind() detaches those click listeners and nulls every reference, and it may run only once per
 * binding.
 */
package com.elrivia.help.activity.mine.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class BankUnbindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() uses it as its
   * already-cleared flag.
   */
  private BankUnbindActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind() can still reach the
   * view to remove its listener.
   */
  private View ivBackView;

  private View tvCodeView;

  private View btnUnbindView;

  @UiThread
  public BankUnbindActivity_ViewBinding(BankUnbindActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankUnbindActivity_ViewBinding(final BankUnbindActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field and method if no view with this id
    // exists under the root.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the tapped view, so the handler has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rtYzm = Utils.findRequiredViewAsType(source, R.id.rt_yzm, "field 'rtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onViewClicked'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    btnUnbindView = view;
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
    BankUnbindActivity target = this.target;
    // A second unbind() lands here, because the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhone = null;
    target.rtYzm = null;
    target.tvCode = null;
    target.btnUnbind = null;

    // Removing the listener breaks the link from the view back to this binding and through it to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
  }
}
