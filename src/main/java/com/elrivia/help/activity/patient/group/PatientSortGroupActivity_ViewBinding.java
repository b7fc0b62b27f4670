/*
 * Binds the PatientSortGroupActivity's back image, info text and sort RecyclerView from its
 * layout, and sends debounced clicks on back and info to onViewClicked(View), which tells them
 * apart by the view's id. unbind clears the three fields, removes both listeners and throws if
 * called a second time.
 */
package com.elrivia.help.activity.patient.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PatientSortGroupActivity_ViewBinding implements Unbinder {
  private PatientSortGroupActivity target;

  private View ivBackView;

  private View ivInfoView;

  @UiThread
  public PatientSortGroupActivity_ViewBinding(PatientSortGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSortGroupActivity_ViewBinding(final PatientSortGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
    // ivInfo is bound as a TextView, so the activity field must accept one.
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", TextView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvSort gets no listener; any interaction with it is set up by the activity itself.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientSortGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivInfo = null;
    target.rvSort = null;

    // Listener removal drops the captured activity reference held by each anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
