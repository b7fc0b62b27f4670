/*
 * Links the activity's four view fields to views found by id, either in the activity window's
 * decor view or in a given root view, and clears them again on unbind. Each lookup is required and
 * typed, so a missing id or a view of the wrong class fails during binding, not later on first
 * use. unbind may run only once, because it nulls the target reference and a second call finds
 * null and throws IllegalStateException.
 */
package com.elrivia.help.activity.medical.association.service.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MaServiceSearchActivity_ViewBinding implements Unbinder {
  private MaServiceSearchActivity target;

  @UiThread
  public MaServiceSearchActivity_ViewBinding(MaServiceSearchActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaServiceSearchActivity_ViewBinding(MaServiceSearchActivity target, View source) {
    this.target = target;

    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.tvHotMaTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_ma, "field 'tvHotMaTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaServiceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusSearchBar = null;
    target.tvHotMaTitle = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
