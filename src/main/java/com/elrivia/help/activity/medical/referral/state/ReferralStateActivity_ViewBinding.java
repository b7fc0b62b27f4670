/*
 * Binds the activity's back button, title, action text and tab bar, and routes back-button clicks
 * to onViewClicked through a debouncing listener. unbind clears these fields and removes the click
 * listener.
 */
package com.elrivia.help.activity.medical.referral.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.impl.TitleButtonView190;

public class ReferralStateActivity_ViewBinding implements Unbinder {
  private ReferralStateActivity target;

  private View ivBackView;

  public ReferralStateActivity_ViewBinding(ReferralStateActivity target) {
    // This constructor uses the window's decor view as the root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralStateActivity_ViewBinding(final ReferralStateActivity target, View source) {
    this.target = target;

    View view;
    // The view is also kept in ivBackView so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before onViewClicked,
    // which then runs its own PreventClicksUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleButtonView190.class);
  }

  @Override
  public void unbind() {
    ReferralStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tbv = null;

    // The listener is removed so the back button no longer holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
