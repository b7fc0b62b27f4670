/*
 * Connects Register2Activity's password field and eye icon to their views through ButterKnife. It
 * routes eye icon clicks to onViewClicked and undoes all of this in unbind.
 */
package com.gallenix.common.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  private View view2131362704;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public Register2Activity_ViewBinding(Register2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // findRequiredView throws if the id is absent, so the layout must contain both et_password and
    // iv_eyes.
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    // The view is kept so unbind can detach its listener later.
    view2131362704 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Register2Activity target = this.target;
    // A second unbind call fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivEyes = null;

    view2131362704.setOnClickListener(null);
    view2131362704 = null;
  }
}
