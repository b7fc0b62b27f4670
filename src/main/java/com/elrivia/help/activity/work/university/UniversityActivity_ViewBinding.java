/*
 * Binds the university screen's title, list and refresh layout to the activity and wires its back
 * button to onViewClicked(). The refresh layout is found under the id view_srf and the back button
 * under ib_back. unbind() clears everything, and a second call throws.
 */
package com.elrivia.help.activity.work.university;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UniversityActivity_ViewBinding implements Unbinder {
  private UniversityActivity target;

  private View ibBackView;

  @UiThread
  public UniversityActivity_ViewBinding(UniversityActivity target) {
    // The window's decor view is used as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversityActivity_ViewBinding(final UniversityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvUniversity = Utils.findRequiredViewAsType(source, R.id.rv_university, "field 'rvUniversity'", RecyclerView.class);
    // The field smartRefresh is filled from the view_srf id, so the layout must define that id
    // with a SmartRefreshLayout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.view_srf, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    // Taps are debounced, and the handler takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvUniversity = null;
    target.smartRefresh = null;

    // The listener is dropped so the back view no longer keeps the activity reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
