/*
 * Binds SendFriendApplyActivity's back icon, title, send text, clear icon and a remark input.
 * Back, send and clear all report clicks to the activity's onViewClicked. unbind undoes both the
 * field assignments and the three listeners.
 */
package com.elrivia.help.activity.team.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SendFriendApplyActivity_ViewBinding implements Unbinder {
  private SendFriendApplyActivity target;

  private View ivBackView;

  private View tvSendView;

  private View ivClearView;

  @UiThread
  public SendFriendApplyActivity_ViewBinding(SendFriendApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFriendApplyActivity_ViewBinding(final SendFriendApplyActivity target, View source) {
    // If a lookup below throws, the activity fields assigned before it stay set; nothing rolls
    // them back.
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
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debounce flag in DebouncingOnClickListener is static and shared by all such listeners.
    // If clear and send are both tapped before the main thread re-enables clicks, only the first
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etApplyRemark = Utils.findRequiredViewAsType(source, R.id.etApplyRemark, "field 'etApplyRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFriendApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.ivClear = null;
    target.etApplyRemark = null;

    // Each listener captured the final target parameter; removing them lets the activity be
    // collected even if these views are still referenced elsewhere.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
