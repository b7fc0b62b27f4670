/*
 * Binds the fragment's recycler view and refresh layout from its inflated view, and sets them back
 * to null on unbind. findRequiredViewAsType fails if either id is missing or has the wrong view
 * type.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScreenResultFragment_ViewBinding implements Unbinder {
  private ScreenResultFragment target;

  public ScreenResultFragment_ViewBinding(ScreenResultFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScreenResultFragment target = this.target;
    // unbind may run only once; calling it a second time throws, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
