/*
 * Binds DoctorToolActivity: it sets the title field and gives the back button and the three tool
 * entries debounced listeners that all call onViewClicked with the tapped view. Each clickable
 * view is kept in a field so unbind can detach its listener later. unbind clears the title field
 * and all four listeners, and may run only once.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class DoctorToolActivity_ViewBinding implements Unbinder {
  private DoctorToolActivity target;

  private View ivBackView;

  private View tvToolBmiView;

  private View tvToolDueDateView;

  private View tvToolPregnantWeekView;

  @UiThread
  public DoctorToolActivity_ViewBinding(DoctorToolActivity target) {
    // The default root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorToolActivity_ViewBinding(final DoctorToolActivity target, View source) {
    this.target = target;

    // The local view is reused for each lookup; the per-button fields keep the references.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so onViewClicked can tell the four buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToolBmi, "method 'onViewClicked'");
    tvToolBmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToolDueDate, "method 'onViewClicked'");
    tvToolDueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToolPregnantWeek, "method 'onViewClicked'");
    tvToolPregnantWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorToolActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Every listener is removed so none of the four views keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvToolBmiView.setOnClickListener(null);
    tvToolBmiView = null;
    tvToolDueDateView.setOnClickListener(null);
    tvToolDueDateView = null;
    tvToolPregnantWeekView.setOnClickListener(null);
    tvToolPregnantWeekView = null;
  }
}
