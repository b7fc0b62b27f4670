/*
 * Binds BankManageActivity's views through ButterKnife. It looks up the back icon, the card
 * container, the add row, the bank name, the logo, the card number, the unbind text and the
 * background image by id, and stores them in the activity's fields. Three views send debounced
 * clicks to the one onViewClicked(View). unbind() clears the fields and listeners exactly once,
 * and a second call throws.
 */
package com.elrivia.help.activity.mine.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class BankManageActivity_ViewBinding implements Unbinder {
  private BankManageActivity target;

  private View ivBackView;

  private View llAddView;

  private View tvUnbindView;

  @UiThread
  public BankManageActivity_ViewBinding(BankManageActivity target) {
    // The root is the window's decor view, so the content view must be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankManageActivity_ViewBinding(final BankManageActivity target, View source) {
    this.target = target;

    View view;
    // The text in the call names the field and handler in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.clBankcard = Utils.findRequiredViewAsType(source, R.id.cl_bankcard, "field 'clBankcard'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // Stored only so that unbind can detach this row's listener.
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    // The unbind text is bound as a TextView, and castView throws if the layout's view has another
    // type.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    tvUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imBankbg = Utils.findRequiredViewAsType(source, R.id.im_bankbg, "field 'imBankbg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeat unbind into an IllegalStateException.
    this.target = null;

    target.ivBack = null;
    target.clBankcard = null;
    target.llAdd = null;
    target.tvBankName = null;
    target.imLogo = null;
    target.tvCardnum = null;
    target.tvUnbind = null;
    target.imBankbg = null;

    // Detaching each listener drops its captured reference to the activity before the view fields
    // are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
  }
}
