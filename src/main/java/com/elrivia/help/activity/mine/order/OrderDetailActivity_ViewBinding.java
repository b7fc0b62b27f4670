/*
 * Connects OrderDetailActivity's annotated view fields to its layout and attaches two click
 * handlers. The back view calls onViewClicked and the comment view calls onCommentClicked. Each
 * lookup by id throws if the view is absent or of another type, so the layout must contain all ten
 * ids. Both clicked views are held in fields so unbind can strip their listeners. unbind also
 * nulls every view field and refuses a second call.
 */
package com.elrivia.help.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View ivBackClickView;

  /**
   * Kept only so unbind can clear the comment view's listener.
   */
  private View tvValCommentClickView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root searched for every id, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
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
    // This view is both stored as tvValComment and given a listener. It is therefore looked up
    // once with findRequiredView and then cast, instead of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_val_comment, "field 'tvValComment' and method 'onCommentClicked'");
    target.tvValComment = Utils.castView(view, R.id.tv_val_comment, "field 'tvValComment'", TextView.class);
    tvValCommentClickView = view;
    // Debounced like the back button, so a quick double tap opens OrderCommentActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    target.tvOrderComment = Utils.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'tvOrderComment'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvValNum = null;
    target.tvValTime = null;
    target.tvValBuy = null;
    target.tvValPhone = null;
    target.tvValConsume = null;
    target.tvValStatus = null;
    target.tvValComment = null;
    target.tvOrderComment = null;
    target.tvOrderTitle = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvValCommentClickView.setOnClickListener(null);
    tvValCommentClickView = null;
  }
}
