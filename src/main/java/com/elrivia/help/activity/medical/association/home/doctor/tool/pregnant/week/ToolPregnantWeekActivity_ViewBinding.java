/*
 * Connects ToolPregnantWeekActivity to its layout. It finds the three TextViews by id and stores
 * them in the activity's fields. Clicks on tvLastPeriod and ivBack are routed to onViewClicked
 * through debouncing listeners. The two View fields keep those clickable views so unbind can
 * remove their listeners.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.pregnant.week;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ToolPregnantWeekActivity_ViewBinding implements Unbinder {
  private ToolPregnantWeekActivity target;

  private View view7f0a0b7a;

  private View view7f0a0332;

  public ToolPregnantWeekActivity_ViewBinding(ToolPregnantWeekActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ToolPregnantWeekActivity_ViewBinding(final ToolPregnantWeekActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener for tvLastPeriod, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tvLastPeriod, "field 'tvLastPeriod' and method 'onViewClicked'");
    target.tvLastPeriod = Utils.castView(view, R.id.tvLastPeriod, "field 'tvLastPeriod'", TextView.class);
    view7f0a0b7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPregnantWeekResult = Utils.findRequiredViewAsType(source, R.id.tvPregnantWeekResult, "field 'tvPregnantWeekResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolPregnantWeekActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLastPeriod = null;
    target.tvPregnantWeekResult = null;

    // Clearing the listeners drops the anonymous classes' references to target, so these views no
    // longer call into the activity.
    view7f0a0b7a.setOnClickListener(null);
    view7f0a0b7a = null;
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
