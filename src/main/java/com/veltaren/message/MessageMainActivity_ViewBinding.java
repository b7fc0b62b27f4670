/*
 * Binds MessageMainActivity's toolbar, title, network error bar and two image views, and routes
 * clicks on two row layouts to its onClickListener. Both rows share that one handler and pass the
 * clicked view, so the activity has to tell them apart by the view it receives, for example by its
 * id. Lookups are required and fail at bind time with the field or method name if a view is
 * missing or of the wrong type. unbind clears the fields and both listeners, and throws
 * IllegalStateException if called again.
 */
package com.veltaren.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MessageMainActivity_ViewBinding implements Unbinder {
  private MessageMainActivity target;

  private View view2131362804;

  private View view2131362819;

  public MessageMainActivity_ViewBinding(MessageMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageMainActivity_ViewBinding(final MessageMainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.top_net_error = Utils.findRequiredViewAsType(source, R.id.top_net_error, "field 'top_net_error'", LinearLayout.class);
    target.iv_xtxx = Utils.findRequiredViewAsType(source, R.id.iv_xtxx, "field 'iv_xtxx'", ImageView.class);
    target.iv_ddxx = Utils.findRequiredViewAsType(source, R.id.iv_ddxx, "field 'iv_ddxx'", ImageView.class);
    // lin_ddxx and lin_xtxx are looked up only for their click handler, so the activity keeps no
    // field for them. The views are stored here so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.lin_ddxx, "method 'onClickListener'");
    view2131362804 = view;
    // Debouncing drops a second tap that arrives in quick succession, so one tap yields one
    // onClickListener call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xtxx, "method 'onClickListener'");
    view2131362819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageMainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.top_net_error = null;
    target.iv_xtxx = null;
    target.iv_ddxx = null;

    // The stored row views are the only reference to those rows here, since the activity holds no
    // field for them.
    view2131362804.setOnClickListener(null);
    view2131362804 = null;
    view2131362819.setOnClickListener(null);
    view2131362819 = null;
  }
}
