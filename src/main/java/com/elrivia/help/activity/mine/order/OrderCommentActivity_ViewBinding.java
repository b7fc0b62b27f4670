/*
 * Binds the order-comment screen's back icon, nickname, date, tag, comment text and round patient
 * image into an OrderCommentActivity. Only the back icon is clickable, and it calls the activity's
 * onViewClicked() with no argument. Every lookup is required, so a layout missing any id throws
 * while binding. unbind() may run only once.
 */
package com.elrivia.help.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.roundimage.RoundImageView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  private View ivBackView;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the back icon id is not found.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because the back icon is the only clickable view here.
        target.onViewClicked();
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The cast to RoundImageView is checked and throws IllegalStateException on a view of another
    // type.
    target.ivPatient = Utils.findRequiredViewAsType(source, R.id.iv_patient, "field 'ivPatient'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // Repeat calls throw here, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.tvTag = null;
    target.tvComment = null;
    target.ivPatient = null;

    // Removes the listener so the back icon no longer references this binding or the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
