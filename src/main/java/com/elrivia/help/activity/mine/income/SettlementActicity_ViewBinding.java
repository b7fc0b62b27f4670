/*
 * Binds the settlement screen's back icon, title, title bar, list and refresh layout into a
 * SettlementActicity, and clears them in unbind(). Only the back icon is clickable here, and it
 * calls onViewClicked() with no argument. Every lookup is required, so a layout missing any of
 * these ids fails while binding.
 */
package com.elrivia.help.activity.mine.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SettlementActicity_ViewBinding implements Unbinder {
  private SettlementActicity target;

  private View ivBackView;

  @UiThread
  public SettlementActicity_ViewBinding(SettlementActicity target) {
    // Searches the activity's decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActicity_ViewBinding(final SettlementActicity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException that names the quoted field and method when the id is absent.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, which fits only because the back icon is the only clickable
        // view bound here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitlelayout = Utils.findRequiredViewAsType(source, R.id.rl_titlelayout, "field 'rlTitlelayout'", RelativeLayout.class);
    target.rvSettlement = Utils.findRequiredViewAsType(source, R.id.rv_settlement, "field 'rvSettlement'", RecyclerView.class);
    // The cast is checked, so an element with this id that is not a SmartRefreshLayout throws
    // IllegalStateException here.
    target.srlSettlement = Utils.findRequiredViewAsType(source, R.id.srl_settlement, "field 'srlSettlement'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActicity target = this.target;
    // Guards against a second call, which would otherwise run on a binding that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitlelayout = null;
    target.rvSettlement = null;
    target.srlSettlement = null;

    // Detaches the back icon's listener so the view no longer holds this binding or the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
