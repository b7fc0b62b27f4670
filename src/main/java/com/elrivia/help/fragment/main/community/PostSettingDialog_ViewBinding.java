/*
 * Finds the share, delete and cancel views in source and stores them in PostSettingDialog's
 * fields; each lookup throws if the id is missing or of the wrong type. No listeners are attached
 * here, because the dialog sets them itself. unbind nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.elrivia.help.fragment.main.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PostSettingDialog_ViewBinding implements Unbinder {
  private PostSettingDialog target;

  public PostSettingDialog_ViewBinding(PostSettingDialog target, View source) {
    this.target = target;

    target.clShare = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'clShare'", ConstraintLayout.class);
    target.clDelete = Utils.findRequiredViewAsType(source, R.id.cl_delete, "field 'clDelete'", ConstraintLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the guard.
    this.target = null;

    target.clShare = null;
    target.clDelete = null;
    target.tvCancle = null;
  }
}
