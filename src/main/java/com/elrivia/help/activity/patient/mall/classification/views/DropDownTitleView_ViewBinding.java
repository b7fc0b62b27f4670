/*
 * Binds DropDownTitleView's three child views to its fields by ID and clears them again on unbind.
 * The one-argument constructor searches from the view itself, so the IDs must be inside its own
 * hierarchy, as attached by its inflate call. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.elrivia.help.activity.patient.mall.classification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class DropDownTitleView_ViewBinding implements Unbinder {
  private DropDownTitleView target;

  @UiThread
  public DropDownTitleView_ViewBinding(DropDownTitleView target) {
    this(target, target);
  }

  @UiThread
  public DropDownTitleView_ViewBinding(DropDownTitleView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, naming the
    // field in the message.
    target.llDropDownLayout = Utils.findRequiredViewAsType(source, R.id.llDropDownLayout, "field 'llDropDownLayout'", LinearLayout.class);
    target.tvDropName = Utils.findRequiredViewAsType(source, R.id.tvDropName, "field 'tvDropName'", TextView.class);
    target.ivDropIcon = Utils.findRequiredViewAsType(source, R.id.ivDropIcon, "field 'ivDropIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.llDropDownLayout = null;
    target.tvDropName = null;
    target.ivDropIcon = null;
  }
}
