/*
 * Connects InserviceFragmentNew's two annotated fields to views in its inflated layout and clears
 * them again on unbind. The constructor looks each view up by id and assigns it. unbind clears
 * both fields and can be called only once per binding.
 */
package com.elrivia.help.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InserviceFragmentNew_ViewBinding implements Unbinder {
  private InserviceFragmentNew target;

  public InserviceFragmentNew_ViewBinding(InserviceFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InserviceFragmentNew target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
