/*
 * Binds MessageDdActivity's annotated fields to views in its layout and wires clicks on the
 * read-all label to onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time with the field name in the message. unbind nulls the target fields and drops
 * the click listener, and a second call throws IllegalStateException.
 */
package com.veltaren.message;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageDdActivity_ViewBinding implements Unbinder {
  private MessageDdActivity target;

  private View view2131361941;

  public MessageDdActivity_ViewBinding(MessageDdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDdActivity_ViewBinding(final MessageDdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    // One lookup serves both the field and the click handler. The view is kept in view2131361941
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_toolbar_right, "field 'back_toolbar_right' and method 'onViewClicked'");
    target.back_toolbar_right = Utils.castView(view, R.id.back_toolbar_right, "field 'back_toolbar_right'", TextView.class);
    view2131361941 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so repeated taps
    // do not fire several read-all requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageDdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.back_toolbar_right = null;
    target.refresh_layout = null;
    target.recyclerView = null;

    view2131361941.setOnClickListener(null);
    view2131361941 = null;
  }
}
