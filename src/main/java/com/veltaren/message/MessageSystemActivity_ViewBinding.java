/*
 * Binds the system message list screen for Butter Knife: the toolbar, title, refresh layout and
 * RecyclerView are found by id and stored in the activity's fields. unbind clears them again.
 */
package com.veltaren.message;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageSystemActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and then set to null, so a second unbind throws.
   */
  private MessageSystemActivity target;

  public MessageSystemActivity_ViewBinding(MessageSystemActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSystemActivity_ViewBinding(MessageSystemActivity target, View source) {
    this.target = target;

    // If an id is missing or has the wrong view type, the call throws and names the field from the
    // quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
