/*
 * Connects the activity's view fields and click handlers to its layout, and undoes that on unbind.
 * The constructor looks up every bound view and assigns it to the matching activity field. Five
 * clickable views get a debouncing listener that forwards to onViewClicked and are also stored
 * here. unbind nulls the activity fields, removes those listeners and marks the binding as cleared
 * so that a second unbind throws.
 */
package com.elrivia.help.activity.work.famous;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.view.CourseView;
import com.elrivia.help.activity.work.famous.view.LiveUnitPagerView;
import com.elrivia.help.activity.work.university.UniversityView;
import com.youth.banner.Banner;

public class FamousDoctorTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value is how a repeated unbind is detected.
   */
  private FamousDoctorTeacherActivity target;

  /**
   * Clickable views are kept here, apart from the target's own fields, so unbind can detach their
   * listeners after it has cleared the target.
   */
  private View ivBackView;
  private View llConferenceLiveView;
  private View llUniversityView;
  private View llMyCurriculumView;
  private View llDoctorTeachView;

  public FamousDoctorTeacherActivity_ViewBinding(FamousDoctorTeacherActivity target) {
    // Without an explicit root, the search starts from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FamousDoctorTeacherActivity_ViewBinding(final FamousDoctorTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. The string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener turns rapid repeated taps into a single onViewClicked call. Every
    // clickable view here is wrapped the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
    target.liveUnit = Utils.findRequiredViewAsType(source, R.id.liveUnit, "field 'liveUnit'", LiveUnitPagerView.class);
    target.viewChosenCourse = Utils.findRequiredViewAsType(source, R.id.view_chosen_course, "field 'viewChosenCourse'", CourseView.class);
    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", UniversityView.class);
    // The same pattern is repeated for each clickable row: look up, cast to LinearLayout, keep a
    // reference and forward clicks to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_conference_live, "field 'll_conference_live' and method 'onViewClicked'");
    target.ll_conference_live = Utils.castView(view, R.id.ll_conference_live, "field 'll_conference_live'", LinearLayout.class);
    llConferenceLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_university, "field 'll_university' and method 'onViewClicked'");
    target.ll_university = Utils.castView(view, R.id.ll_university, "field 'll_university'", LinearLayout.class);
    llUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_curriculum, "field 'll_my_curriculum' and method 'onViewClicked'");
    target.ll_my_curriculum = Utils.castView(view, R.id.ll_my_curriculum, "field 'll_my_curriculum'", LinearLayout.class);
    llMyCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_teach, "field 'll_doctor_teach' and method 'onViewClicked'");
    target.ll_doctor_teach = Utils.castView(view, R.id.ll_doctor_teach, "field 'll_doctor_teach'", LinearLayout.class);
    llDoctorTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FamousDoctorTeacherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the binding count as unbound even if a later step throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewBanner = null;
    target.liveUnit = null;
    target.viewChosenCourse = null;
    target.viewCourse = null;
    target.ll_conference_live = null;
    target.ll_university = null;
    target.ll_my_curriculum = null;
    target.ll_doctor_teach = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llConferenceLiveView.setOnClickListener(null);
    llConferenceLiveView = null;
    llUniversityView.setOnClickListener(null);
    llUniversityView = null;
    llMyCurriculumView.setOnClickListener(null);
    llMyCurriculumView = null;
    llDoctorTeachView.setOnClickListener(null);
    llDoctorTeachView = null;
  }
}
