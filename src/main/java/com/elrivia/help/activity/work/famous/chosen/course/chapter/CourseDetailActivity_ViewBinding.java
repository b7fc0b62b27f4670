/*
 * Wires a CourseDetailActivity's views to its fields and routes four tappable views to its single
 * onViewClicked handler, then undoes both in unbind. The constructor looks up each view by
 * resource id under a root view, checks its type, and stores it in the activity. Views that carry
 * a click listener are also kept in this object's own fields, so unbind can detach their listeners
 * after it has nulled the activity's fields. unbind works once per binding; a second call throws.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.WebViewHeightChangeable;
import com.elrivia.help.view.video.CourseCoverVideo;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; ll_back and clBack have no activity field, so
   * these four fields are the only references this object holds to those views.
   */
  private View ivDotView;

  private View llPayView;

  private View llBackView;

  private View clBackView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first because the same view feeds both the ivDot field and a click
    // listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ivDot, "field 'ivDot' and method 'onViewClicked'");
    target.ivDot = Utils.castView(view, R.id.ivDot, "field 'ivDot'", ImageView.class);
    ivDotView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onViewClicked, so that method must tell the
        // sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.ivArticle, "field 'ivArticle'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.coursePlayer, "field 'videoPlayer'", CourseCoverVideo.class);
    target.ivChapterImg = Utils.findRequiredViewAsType(source, R.id.ivChapterImg, "field 'ivChapterImg'", ImageView.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tvChapterNum, "field 'tvChapterNum'", TextView.class);
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tvChapterTitle, "field 'tvChapterTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSpeakerTitle = Utils.findRequiredViewAsType(source, R.id.tvSpeakerTitle, "field 'tvSpeakerTitle'", TextView.class);
    target.clDoctor = Utils.findRequiredViewAsType(source, R.id.clDoctor, "field 'clDoctor'", ConstraintLayout.class);
    target.ivDoctorImg = Utils.findRequiredViewAsType(source, R.id.ivDoctorImg, "field 'ivDoctorImg'", ImageView.class);
    target.tvNamePosition = Utils.findRequiredViewAsType(source, R.id.tvNamePosition, "field 'tvNamePosition'", TextView.class);
    target.tvHospitalDepartment = Utils.findRequiredViewAsType(source, R.id.tvHospitalDepartment, "field 'tvHospitalDepartment'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewHeightChangeable.class);
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    // ll_back and clBack are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clBack, "method 'onViewClicked'");
    clBackView = view;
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
    CourseDetailActivity target = this.target;
    // Makes unbind one-shot: once the target has been cleared, any further call fails here instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that a second call reaches the guard above.
    this.target = null;

    target.tvTitle = null;
    target.ivDot = null;
    target.ivArticle = null;
    target.videoPlayer = null;
    target.ivChapterImg = null;
    target.tvChapterNum = null;
    target.tvChapterTitle = null;
    target.rv = null;
    target.tvSpeakerTitle = null;
    target.clDoctor = null;
    target.ivDoctorImg = null;
    target.tvNamePosition = null;
    target.tvHospitalDepartment = null;
    target.tvCourseTitle = null;
    target.webview = null;
    target.llPay = null;
    target.tvPay = null;

    // The anonymous listeners capture the activity, so detaching them stops any view that outlives
    // the binding from keeping the activity reachable.
    ivDotView.setOnClickListener(null);
    ivDotView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    clBackView.setOnClickListener(null);
    clBackView = null;
  }
}
