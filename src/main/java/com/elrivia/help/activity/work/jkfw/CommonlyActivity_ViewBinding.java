/*
 * Wires CommonlyActivity's title, list, button and add row into its fields and sends clicks on
 * tvBtn, ll_add and ivBack to one onViewClicked, which must tell them apart by the view it
 * receives. unbind clears the fields and listeners and may be called only once.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class CommonlyActivity_ViewBinding implements Unbinder {
  private CommonlyActivity target;

  private View tvBtnView;

  private View llAddView;

  /**
   * ivBack is bound for its click only, so this reference is the only handle unbind has on it.
   */
  private View ivBackView;

  @UiThread
  public CommonlyActivity_ViewBinding(CommonlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonlyActivity_ViewBinding(final CommonlyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field name rvCommon differs from the id rv_common; the message string names the field so
    // a missing view reports it.
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    CommonlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvCommon = null;
    target.tvBtn = null;
    target.llAdd = null;

    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
