/*
 * Binds DisposeFragment's recycler, no-data layout and SmartRefreshLayout from a root view that
 * the caller passes in. There are no click handlers, so unbind only nulls the three fields.
 */
package com.elrivia.help.activity.work.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DisposeFragment_ViewBinding implements Unbinder {
  private DisposeFragment target;

  @UiThread
  public DisposeFragment_ViewBinding(final DisposeFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.clNoData = null;
    target.smartRefresh = null;
  }
}
