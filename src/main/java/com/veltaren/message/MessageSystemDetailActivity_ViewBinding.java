/*
 * Binds the system message detail screen for Butter Knife: the toolbar, the title and the WebView
 * are found by id and stored in the activity's fields. unbind nulls them and fails if called
 * again.
 */
package com.veltaren.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MessageSystemDetailActivity_ViewBinding implements Unbinder {
  private MessageSystemDetailActivity target;

  public MessageSystemDetailActivity_ViewBinding(MessageSystemDetailActivity target) {
    // With no root view given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSystemDetailActivity_ViewBinding(MessageSystemDetailActivity target, View source) {
    this.target = target;

    // This throws if the id is absent or is not a Toolbar, and the quoted field name appears in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageSystemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.web_content = null;
  }
}
