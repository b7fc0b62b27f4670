/*
 * Connects SelectPatientActivity's annotated fields to views in its layout and sends clicks on the
 * back button and the search row to onViewClicked. Construction looks up each id in the source
 * view, which is the window's decor view for the one-argument form, and throws if a required view
 * is missing or has the wrong type. unbind clears the fields and both click listeners, and throws
 * if called a second time.
 */
package com.elrivia.help.activity.medical.referral.start.select.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SelectPatientActivity_ViewBinding implements Unbinder {
  private SelectPatientActivity target;

  /**
   * These two references exist only so unbind can detach the click listeners of the back button
   * and the search row.
   */
  private View view7f0a0332;

  private View view7f0a0463;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientActivity_ViewBinding(final SelectPatientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // The search row is bound for its click alone, so no field receives it and it is only held in
    // view7f0a0463.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    view7f0a0463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Both listeners are removed so neither view keeps a reference to the activity after
    // unbinding.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0463.setOnClickListener(null);
    view7f0a0463 = null;
  }
}
