/*
 * Binds the PatientSelectedActivity's back and next views, search field, selection RecyclerView,
 * SideBar, a TextView named dialog and an empty-state LinearLayout, and connects two click
 * targets. Back goes to onViewClicked() and next to onNextViewClicked(), both without the view
 * argument, so each handler serves exactly one view. unbind nulls all seven fields and both
 * listeners.
 */
package com.elrivia.help.activity.patient.group;

import android.view.View;
import android.widget.EditText;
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
import com.elrivia.help.adapter.py.SideBar;

public class PatientSelectedActivity_ViewBinding implements Unbinder {
  private PatientSelectedActivity target;

  private View ivBackView;

  private View tvNextView;

  @UiThread
  public PatientSelectedActivity_ViewBinding(PatientSelectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSelectedActivity_ViewBinding(final PatientSelectedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload is called here, so the activity's handler has no view to
        // inspect.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextViewClicked();
      }
    });
    // tvSearch is bound as an EditText, so the activity field must accept an EditText.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    // Uses the app's own SideBar class; castView throws IllegalStateException if the view at
    // R.id.sideBar is another type.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    // dialog is an ordinary TextView in the layout, found like the other fields.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientSelectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNext = null;
    target.tvSearch = null;
    target.rvSelected = null;
    target.sideBar = null;
    target.dialog = null;
    target.llEmpty = null;

    // Only the two clickable views need their listeners removed; the other five fields are just
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
