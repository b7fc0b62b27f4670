/*
 * Connects InserviceFragment's RecyclerView and empty-state panel to its inflated layout and
 * clears them on unbind. The constructor assigns both fields by id. unbind nulls them and may run
 * only once.
 */
package com.elrivia.help.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class InserviceFragment_ViewBinding implements Unbinder {
  private InserviceFragment target;

  public InserviceFragment_ViewBinding(InserviceFragment target, View source) {
    this.target = target;

    // A missing id or mismatched view type makes this throw while the view is being created.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InserviceFragment target = this.target;
    // Calling unbind a second time throws here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.llNodata = null;
  }
}
