/*
 * Binds the fragment's list and refresh layout from the inflated source view into its fields, and
 * unbind clears both. There are no click handlers, so there are no listeners to detach.
 */
package com.elrivia.help.activity.work.famous.doctor.teach;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoctorTeachFragment_ViewBinding implements Unbinder {
  private DoctorTeachFragment target;

  public DoctorTeachFragment_ViewBinding(DoctorTeachFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoctorTeachFragment target = this.target;
    // Unbinding twice throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
