/*
 * Binds SearchFriendActivity's back icon, title, phone input and two QR code views from its
 * layout. It wires the back icon, the QR code image and the QR code text to the activity's single
 * onViewClicked method. The three clickable views are kept both on the activity and in this
 * binding's own fields, so unbind can detach their listeners after clearing the activity's
 * references.
 */
package com.elrivia.help.activity.team.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  private View ivBackView;

  private View ivMyQRCodeView;

  private View tvQRCodeView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Delegates with the decor view, which contains the content view, so every id below must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method and pass the clicked view, so the activity has
        // to tell the source apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivMyQRCode, "field 'ivMyQRCode' and method 'onViewClicked'");
    target.ivMyQRCode = Utils.castView(view, R.id.ivMyQRCode, "field 'ivMyQRCode'", ImageView.class);
    ivMyQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQRCode, "field 'tvQRCode' and method 'onViewClicked'");
    target.tvQRCode = Utils.castView(view, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
    tvQRCodeView = view;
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
    SearchFriendActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice fails with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivMyQRCode = null;
    target.tvQRCode = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMyQRCodeView.setOnClickListener(null);
    ivMyQRCodeView = null;
    tvQRCodeView.setOnClickListener(null);
    tvQRCodeView = null;
  }
}
