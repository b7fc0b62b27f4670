/*
 * Binds the order screen's back icon, tab layout and fragment container into an OrderMainActivity.
 * The back icon calls the activity's onViewClicked() with no argument. unbind() clears the
 * listener and the three fields, and it may be called only once.
 */
package com.elrivia.help.activity.mine.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderMainActivity_ViewBinding implements Unbinder {
  private OrderMainActivity target;

  private View ivBackView;

  @UiThread
  public OrderMainActivity_ViewBinding(OrderMainActivity target) {
    // Relies on the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMainActivity_ViewBinding(final OrderMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler fits because only the back icon is wired for clicks.
        target.onViewClicked();
      }
    });
    // Checked cast, which throws IllegalStateException if the view at this id is not a
    // CommonTabLayout.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", CommonTabLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMainActivity target = this.target;
    // A null target means unbind() already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabOrder = null;
    target.rlContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
