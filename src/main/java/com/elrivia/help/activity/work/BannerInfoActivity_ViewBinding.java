/*
 * Binds BannerInfoActivity's back icon, title, error area with its text, and a finish button; the
 * back icon and the button both send clicks to onViewClicked. The constructor assigns fields in
 * lookup order. unbind clears them, detaches the two listeners and makes any further unbind throw.
 */
package com.elrivia.help.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class BannerInfoActivity_ViewBinding implements Unbinder {
  private BannerInfoActivity target;

  private View ivBackView;

  private View bFinishView;

  @UiThread
  public BannerInfoActivity_ViewBinding(BannerInfoActivity target) {
    // Takes the decor view as root, which only holds these ids once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerInfoActivity_ViewBinding(final BannerInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    // bFinish is stored both on the activity and in bFinishView; unbind nulls the activity copy
    // first, then uses bFinishView to detach the listener.
    view = Utils.findRequiredView(source, R.id.bFinish, "field 'bFinish' and method 'onViewClicked'");
    target.bFinish = Utils.castView(view, R.id.bFinish, "field 'bFinish'", Button.class);
    bFinishView = view;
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
    BannerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing fields means a repeated call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llError = null;
    target.tvError = null;
    target.bFinish = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bFinishView.setOnClickListener(null);
    bFinishView = null;
  }
}
