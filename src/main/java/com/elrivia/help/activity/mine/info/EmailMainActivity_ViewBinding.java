/*
 * Binds the email-editing screen's back icon, title, email input and OK button into an
 * EmailMainActivity. The back icon and OK button both call onViewClicked(View), which receives the
 * tapped view. unbind() clears the two listeners and all fields, and it may be called only once.
 */
package com.elrivia.help.activity.mine.info;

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

public class EmailMainActivity_ViewBinding implements Unbinder {
  private EmailMainActivity target;

  private View ivBackView;

  /**
   * Held so unbind() can remove the button's listener without going through the activity's field.
   */
  private View btnOkView;

  @UiThread
  public EmailMainActivity_ViewBinding(EmailMainActivity target) {
    // Relies on the window's decor view, so the content layout must be attached before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailMainActivity_ViewBinding(final EmailMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException that names the field and method quoted here.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a second tap before clicks are re-enabled on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler and are told apart by the view argument.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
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
    EmailMainActivity target = this.target;
    // Throws on any call after the first, since the target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etEmail = null;
    target.btnOk = null;

    // Clearing listeners releases the views' references to this binding and the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
