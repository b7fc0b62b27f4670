/*
 * Connects SelectHospitalActivity's annotated fields and click handlers to real views using
 * ButterKnife's helpers. The constructor finds each view by id under a root view, stores it in the
 * activity's field, and attaches debounced click listeners to clView and the cancel text. unbind
 * reverses this: it nulls the fields and removes both listeners.
 */
package com.veltaren.select;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SelectHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private SelectHospitalActivity target;

  /**
   * Kept so unbind can still reach the view to remove its listener after target.clView is nulled.
   */
  private View clViewView;

  private View tvHospitalSearchCancelView;

  public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectHospitalActivity_ViewBinding(final SelectHospitalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // cl_view fails at binding time.
    view = Utils.findRequiredView(source, R.id.cl_view, "field 'clView' and method 'onViewClicked'");
    target.clView = Utils.castView(view, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    clViewView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one onViewClicked,
    // and so one setResult and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.backToolbarRight = Utils.findRequiredViewAsType(source, R.id.back_toolbar_right, "field 'backToolbarRight'", TextView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_select_hospital_cancel, "field 'tvHospitalSearchCancel' and method 'cancelSearch'");
    target.tvHospitalSearchCancel = Utils.castView(view, R.id.id_tv_select_hospital_cancel, "field 'tvHospitalSearchCancel'", TextView.class);
    tvHospitalSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectHospitalActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clView = null;
    target.tvSearch = null;
    target.backToolbarRight = null;
    target.ivNodata = null;
    target.toolbar = null;
    target.back_toolbar_title = null;
    target.tvHospitalSearchCancel = null;
    target.recyclerView = null;
    target.et_search = null;

    // Listeners are removed through the kept view references because the activity's fields were
    // already nulled above.
    clViewView.setOnClickListener(null);
    clViewView = null;
    tvHospitalSearchCancelView.setOnClickListener(null);
    tvHospitalSearchCancelView = null;
  }
}
