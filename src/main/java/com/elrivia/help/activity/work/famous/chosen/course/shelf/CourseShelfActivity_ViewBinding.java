/*
 * Binds CourseShelfActivity's views and click handlers using ButterKnife. The constructor finds
 * each required view in the decor view or a given root, stores it in the activity's fields, and
 * routes taps on back and search to onViewClicked through debouncing listeners. unbind undoes this
 * once, clearing the fields and listeners.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.flyco.tablayout.CommonTabLayout;

public class CourseShelfActivity_ViewBinding implements Unbinder {
  private CourseShelfActivity target;

  private View ivBackView;

  private View ivSearchCourseView;

  public CourseShelfActivity_ViewBinding(CourseShelfActivity target) {
    // The one-argument form binds against the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseShelfActivity_ViewBinding(final CourseShelfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The raw view is kept so unbind can detach its listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchCourse, "field 'ivSearchCourse' and method 'onViewClicked'");
    target.ivSearchCourse = Utils.castView(view, R.id.ivSearchCourse, "field 'ivSearchCourse'", ImageView.class);
    ivSearchCourseView = view;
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
    CourseShelfActivity target = this.target;
    // A second unbind throws instead of clearing twice, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearchCourse = null;
    target.tabOrder = null;
    target.rlContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchCourseView.setOnClickListener(null);
    ivSearchCourseView = null;
  }
}
