/*
 * Connects ChosenCourseActivity's view fields to its layout and routes taps on the back arrow and
 * the search bar to onViewClicked. The one-argument constructor looks views up from the window's
 * decor view. The two-argument constructor does every lookup and fails on any missing required
 * view. unbind clears the fields and click listeners, and a second call throws.
 */
package com.elrivia.help.activity.work.famous.chosen.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.view.CourseView;
import com.elrivia.help.activity.work.famous.chosen.course.view.FamousDoctorView;

public class ChosenCourseActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ChosenCourseActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its click listener.
   */
  private View view7f0a0332;

  /**
   * Keeps the search-bar view so unbind can remove its click listener.
   */
  private View view7f0a0463;

  public ChosenCourseActivity_ViewBinding(ChosenCourseActivity target) {
    // The activity's content must already be set, since every lookup starts from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChosenCourseActivity_ViewBinding(final ChosenCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    // The debouncing listener drops a click that follows another in quick succession;
    // onViewClicked then applies its own PreventClicksUtil check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view7f0a0463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each custom view is cast to its own class, so a layout entry of the wrong type fails here
    // instead of later.
    target.platformCourse = Utils.findRequiredViewAsType(source, R.id.platformCourse, "field 'platformCourse'", CourseView.class);
    target.famousDoctorView = Utils.findRequiredViewAsType(source, R.id.famousDoctorView, "field 'famousDoctorView'", FamousDoctorView.class);
    target.proCourse = Utils.findRequiredViewAsType(source, R.id.proCourse, "field 'proCourse'", CourseView.class);
  }

  @Override
  public void unbind() {
    ChosenCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llSearch = null;
    target.platformCourse = null;
    target.famousDoctorView = null;
    target.proCourse = null;

    // The listeners hold the activity, so removing them lets the views drop that reference.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0463.setOnClickListener(null);
    view7f0a0463 = null;
  }
}
