/*
 * Assigns DiseaseSelectFragment's search box, list and refresh layout from the given root view,
 * and clears them on unbind. A lookup fails with the quoted field description if an id is missing
 * or the view has another type.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiseaseSelectFragment_ViewBinding implements Unbinder {
  private DiseaseSelectFragment target;

  public DiseaseSelectFragment_ViewBinding(DiseaseSelectFragment target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiseaseSelectFragment target = this.target;
    // A second unbind throws, because the first call clears target. No click listeners are bound
    // here, so only the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
