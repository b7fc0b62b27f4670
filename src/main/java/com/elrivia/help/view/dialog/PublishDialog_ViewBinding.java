package com.elrivia.help.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PublishDialog_ViewBinding implements Unbinder {
  private PublishDialog target;

  public PublishDialog_ViewBinding(PublishDialog target) {
    // Resolves views from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDialog_ViewBinding(PublishDialog target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
  }
}
