/*
 * Binds DoctorTeachActivity's views by id into its fields and sends clicks on ivBack and
 * tvChosenCourse to onViewClicked through ButterKnife's debouncing listener. The clickable views
 * are kept in fields so unbind can detach their listeners. unbind clears every bound field, and
 * after that the instance cannot be unbound again.
 */
package com.elrivia.help.activity.work.famous.doctor.teach;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.flyco.tablayout.CommonTabLayout;

public class DoctorTeachActivity_ViewBinding implements Unbinder {
  private DoctorTeachActivity target;

  private View ivBackClickView;
  private View tvChosenCourseClickView;

  public DoctorTeachActivity_ViewBinding(DoctorTeachActivity target) {
    // Uses the activity window's decor view as the root for every lookup, so it must run after the
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorTeachActivity_ViewBinding(final DoctorTeachActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChosenCourse, "field 'tvChosenCourse' and method 'onViewClicked'");
    target.tvChosenCourse = Utils.castView(view, R.id.tvChosenCourse, "field 'tvChosenCourse'", TextView.class);
    tvChosenCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", CommonTabLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoctorTeachActivity target = this.target;
    // A second unbind call fails this check, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChosenCourse = null;
    target.tabOrder = null;
    target.rlContainer = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvChosenCourseClickView.setOnClickListener(null);
    tvChosenCourseClickView = null;
  }
}
