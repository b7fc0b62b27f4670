/*
 * Binds the patient-list screen's views into an AllPatientActivity. The back icon, the tvBtn text,
 * the add-patient row and the search row each call onViewClicked(View) with the tapped view. The
 * title, the count text, the list and the empty-state layout are only looked up. unbind() nulls
 * the eight activity fields, removes the four listeners, and throws if called again.
 */
package com.elrivia.help.activity.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class AllPatientActivity_ViewBinding implements Unbinder {
  private AllPatientActivity target;

  /**
   * The four clickable views are held here so unbind() can detach their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View tvBtnView;

  private View llPatientAddView;

  private View llSearchView;

  @UiThread
  public AllPatientActivity_ViewBinding(AllPatientActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be attached before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPatientActivity_ViewBinding(final AllPatientActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field and method.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing ignores a second tap that comes before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views share this handler, which must branch on the id of the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // A TextView made clickable here, and it is cast and checked like the others.
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A LinearLayout row is used as a button, and the cast throws if the view at this id is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.llPatientAdd, "field 'llPatientAdd' and method 'onViewClicked'");
    target.llPatientAdd = Utils.castView(view, R.id.llPatientAdd, "field 'llPatientAdd'", LinearLayout.class);
    llPatientAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the empty-state layout are looked up only, and no listener is attached to
    // either.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPatientActivity target = this.target;
    // The first unbind() nulls the target, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBtn = null;
    target.tvTitle = null;
    target.llPatientAdd = null;
    target.tvNum = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.llEmpty = null;

    // Each of the four listeners is removed, so no view keeps this binding or the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llPatientAddView.setOnClickListener(null);
    llPatientAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
