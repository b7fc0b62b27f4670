/*
 * Binds the address-editing screen's views into an AddressMainActivity and wires three of them to
 * its click handler. The back icon, the llDqxx row and the OK button each call onViewClicked(View)
 * with the tapped view. The title, the address text and the address input are only looked up.
 * unbind() removes the listeners and nulls every reference, and it may run only once.
 */
package com.elrivia.help.activity.mine.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class AddressMainActivity_ViewBinding implements Unbinder {
  private AddressMainActivity target;

  /**
   * The three clickable views are kept here as well, so unbind() can reach them after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View llDqxxView;

  private View btnOkView;

  @UiThread
  public AddressMainActivity_ViewBinding(AddressMainActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMainActivity_ViewBinding(final AddressMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is not
    // found under the root.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a second click that comes before clicks are re-enabled on the main thread,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves three views, so the activity must branch on the id of the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // A LinearLayout row is made clickable here and cast to LinearLayout, and the cast throws
    // IllegalStateException if the view has another type.
    view = Utils.findRequiredView(source, R.id.llDqxx, "field 'llDqxx' and method 'onViewClicked'");
    target.llDqxx = Utils.castView(view, R.id.llDqxx, "field 'llDqxx'", LinearLayout.class);
    llDqxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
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
    AddressMainActivity target = this.target;
    // After the first call the target is null, so a repeated unbind() throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.llDqxx = null;
    target.etAddress = null;
    target.btnOk = null;

    // Listeners are removed view by view, which ends the reference chain from each view back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDqxxView.setOnClickListener(null);
    llDqxxView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
