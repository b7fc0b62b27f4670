/*
 * Fills a PendingFragment's refresh layout, list and empty-state view from source and clears them
 * again in unbind, which may run only once; a second call throws IllegalStateException.
 */
package com.elrivia.help.fragment.work.course.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  @UiThread
  public PendingFragment_ViewBinding(final PendingFragment target, View source) {
    this.target = target;

    // The fragment field is named refresh, but the layout id is smartRefresh; each lookup throws
    // if its id is absent or the view has another class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again.
    target.refresh = null;
    target.recycler = null;
    target.clNoData = null;
  }
}
