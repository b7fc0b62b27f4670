/*
 * Connects the views of an AddRemarksActivity layout to the activity's fields, and routes clicks
 * on the back text, the two UniversalButtonView rows and the add text to the activity's
 * onViewClicked(View). The constructor looks up each id under a source view. It stores the widgets
 * on the target and keeps its own references to the four clickable views. unbind later clears both
 * sides. A binding is built on the UI thread and can be unbound only once.
 */
package com.elrivia.help.activity.patient.file.remarks.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.main.view.UniversalButtonView;

public class AddRemarksActivity_ViewBinding implements Unbinder {
  private AddRemarksActivity target;

  /**
   * Kept only so unbind can remove the click listener; ubClassifyView, ubDateView and tvAddView
   * follow the same pattern.
   */
  private View tvBackView;

  private View ubClassifyView;

  private View ubDateView;

  private View tvAddView;

  @UiThread
  public AddRemarksActivity_ViewBinding(AddRemarksActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemarksActivity_ViewBinding(final AddRemarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not an ImageView, so a layout mismatch fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // All four listeners pass the clicked view, so the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ub_classify, "field 'ubClassify' and method 'onViewClicked'");
    target.ubClassify = Utils.castView(view, R.id.ub_classify, "field 'ubClassify'", UniversalButtonView.class);
    ubClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_date, "field 'ubDate' and method 'onViewClicked'");
    target.ubDate = Utils.castView(view, R.id.ub_date, "field 'ubDate'", UniversalButtonView.class);
    ubDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    AddRemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.ubClassify = null;
    target.ubDate = null;
    target.etText = null;
    target.recycler = null;
    target.tvAdd = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which a view that is still held would otherwise keep alive.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ubClassifyView.setOnClickListener(null);
    ubClassifyView = null;
    ubDateView.setOnClickListener(null);
    ubDateView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
