/*
 * Connects RvWrapView's container, title and list fields to the views with matching ids and later
 * releases them. The constructor looks up each of the three ids in the source view and fails if
 * one is missing or of the wrong type. unbind nulls the three fields and can succeed only once per
 * binding.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class RvWrapView_ViewBinding implements Unbinder {
  private RvWrapView target;

  @UiThread
  public RvWrapView_ViewBinding(RvWrapView target) {
    // With a single argument, the view itself serves as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public RvWrapView_ViewBinding(RvWrapView target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is absent or the view
    // has another type.
    target.clWrapTotal = Utils.findRequiredViewAsType(source, R.id.clWrapTotal, "field 'clWrapTotal'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvWrapView target = this.target;
    // The target is cleared on the first unbind, so any second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clWrapTotal = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
