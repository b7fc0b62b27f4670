/*
 * Looks up the two required child views of a RemindView by id and stores them in its fields, then
 * nulls them on unbind; each instance can be unbound only once.
 */
package com.elrivia.help.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class RemindView_ViewBinding implements Unbinder {
  private RemindView target;

  public RemindView_ViewBinding(RemindView target) {
    // A RemindView is itself a View, so it serves as its own lookup root.
    this(target, target);
  }

  public RemindView_ViewBinding(RemindView target, View source) {
    this.target = target;

    target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tvRemindContent, "field 'tvRemindContent'", TextView.class);
    target.llFold = Utils.findRequiredViewAsType(source, R.id.llFold, "field 'llFold'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemindContent = null;
    target.llFold = null;
  }
}
