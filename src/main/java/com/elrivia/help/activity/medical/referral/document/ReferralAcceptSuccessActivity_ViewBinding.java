/*
 * Wires ReferralAcceptSuccessActivity's @BindView fields and its @OnClick handler through
 * ButterKnife. The constructor looks up ivBack, tvTitle and tvBackButton in the given view tree
 * and routes clicks on the back button to onViewClicked. unbind clears those references and the
 * listener.
 */
package com.elrivia.help.activity.medical.referral.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ReferralAcceptSuccessActivity_ViewBinding implements Unbinder {
  private ReferralAcceptSuccessActivity target;

  private View tvBackButtonView;

  public ReferralAcceptSuccessActivity_ViewBinding(ReferralAcceptSuccessActivity target) {
    // This form searches the whole window decor view, so the activity's content layout must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralAcceptSuccessActivity_ViewBinding(final ReferralAcceptSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is absent; the description string names both the field
    // and the handler so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tvBackButton, "field 'tvBackButton' and method 'onViewClicked'");
    target.tvBackButton = Utils.castView(view, R.id.tvBackButton, "field 'tvBackButton'", TextView.class);
    // The raw view is kept separately so unbind can detach the listener after the activity field
    // is nulled.
    tvBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralAcceptSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBackButton = null;

    tvBackButtonView.setOnClickListener(null);
    tvBackButtonView = null;
  }
}
