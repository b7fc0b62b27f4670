/*
 * Finds the three child views of a LimitedTextArea by id and stores them in its fields, then
 * clears them again on unbind.
 */
package com.elrivia.help.activity.work.task.complete.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.view.EditTextWithScrollView;

public class LimitedTextArea_ViewBinding implements Unbinder {
  private LimitedTextArea target;

  @UiThread
  public LimitedTextArea_ViewBinding(LimitedTextArea target) {
    // The view itself is the root that is searched for its children.
    this(target, target);
  }

  @UiThread
  public LimitedTextArea_ViewBinding(LimitedTextArea target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the inflated layout
    // must contain all three views.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditTextWithScrollView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.tvLimitMax = Utils.findRequiredViewAsType(source, R.id.tvLimitMax, "field 'tvLimitMax'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitedTextArea target = this.target;
    // Unbinding works once only; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvLimit = null;
    target.tvLimitMax = null;
  }
}
