/*
 * Attaches CourseDetailDocumentActivity's title and document text views to its fields and routes
 * taps on the back row to onViewClicked. unbind releases both and can run only once.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.document;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class CourseDetailDocumentActivity_ViewBinding implements Unbinder {
  private CourseDetailDocumentActivity target;

  private View llBackView;

  @UiThread
  public CourseDetailDocumentActivity_ViewBinding(CourseDetailDocumentActivity target) {
    // Searches the whole window's decor view, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailDocumentActivity_ViewBinding(final CourseDetailDocumentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCourseDocument = Utils.findRequiredViewAsType(source, R.id.tvCourseDocument, "field 'tvCourseDocument'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Held so unbind can detach the listener, since ll_back has no field in the activity.
    llBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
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
    CourseDetailDocumentActivity target = this.target;
    // A second unbind reaches this guard because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourseDocument = null;

    // Removing the listener drops the captured activity reference from a view that may outlive the
    // binding.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
