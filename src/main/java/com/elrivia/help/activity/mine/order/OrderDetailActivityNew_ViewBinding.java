/*
 * Wires OrderDetailActivityNew's annotated fields to the views in its layout and routes
 * back-button clicks to onViewClicked. The constructor looks up each view by id and throws if one
 * is missing or of the wrong type. It keeps the back view so unbind can detach that view's
 * listener later. unbind clears every field and the listener, and may be called only once per
 * binding.
 */
package com.elrivia.help.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class OrderDetailActivityNew_ViewBinding implements Unbinder {
  private OrderDetailActivityNew target;

  private View ivBackClickView;

  public OrderDetailActivityNew_ViewBinding(OrderDetailActivityNew target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivityNew_ViewBinding(final OrderDetailActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores clicks that arrive straight after one it has just handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvValNum = Utils.findRequiredViewAsType(source, R.id.tv_val_num, "field 'tvValNum'", TextView.class);
    target.tvValTime = Utils.findRequiredViewAsType(source, R.id.tv_val_time, "field 'tvValTime'", TextView.class);
    target.tvValBuy = Utils.findRequiredViewAsType(source, R.id.tv_val_buy, "field 'tvValBuy'", TextView.class);
    target.tvValPhone = Utils.findRequiredViewAsType(source, R.id.tv_val_phone, "field 'tvValPhone'", TextView.class);
    target.tvValConsume = Utils.findRequiredViewAsType(source, R.id.tv_val_consume, "field 'tvValConsume'", TextView.class);
    target.tvValStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_status, "field 'tvValStatus'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvReasonTitle, "field 'tvReasonTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivityNew target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvValNum = null;
    target.tvValTime = null;
    target.tvValBuy = null;
    target.tvValPhone = null;
    target.tvValConsume = null;
    target.tvValStatus = null;
    target.tvHeader = null;
    target.tvOrderTitle = null;
    target.tvReasonTitle = null;
    target.tvReason = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
