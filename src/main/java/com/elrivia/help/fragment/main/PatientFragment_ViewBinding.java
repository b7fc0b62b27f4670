/*
 * Sets PatientFragment's view fields from the given root and sends clicks on the all-patients row,
 * the manage-group row and the search view to its onViewClicked. Each clickable view is also kept
 * here, so that unbind can detach its listener after clearing the fragment's fields. A missing
 * view, or one of the wrong type, throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.elrivia.help.fragment.main;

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

public class PatientFragment_ViewBinding implements Unbinder {
  private PatientFragment target;

  private View llAllPatientView;

  private View llManageGroupView;

  /**
   * The search view is bound only for its click, so the fragment has no field for it; unbind uses
   * this reference to detach the listener.
   */
  private View llSearchView;

  @UiThread
  public PatientFragment_ViewBinding(final PatientFragment target, View source) {
    this.target = target;

    View view;
    target.ivPatient = Utils.findRequiredViewAsType(source, R.id.ivPatient, "field 'ivPatient'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAllPatient, "field 'llAllPatient' and method 'onViewClicked'");
    target.llAllPatient = Utils.castView(view, R.id.llAllPatient, "field 'llAllPatient'", LinearLayout.class);
    llAllPatientView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llManageGroup, "field 'llManageGroup' and method 'onViewClicked'");
    // Cast to plain View, so the fragment gets this row only as a View.
    target.llManageGroup = Utils.castView(view, R.id.llManageGroup, "field 'llManageGroup'", View.class);
    llManageGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAllPatient = Utils.findRequiredViewAsType(source, R.id.tvAllPatient, "field 'tvAllPatient'", TextView.class);
    target.llPatientChatList = Utils.findRequiredViewAsType(source, R.id.llPatientChatList, "field 'llPatientChatList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    llSearchView = view;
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
    PatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPatient = null;
    target.llAllPatient = null;
    target.llManageGroup = null;
    target.recyclerView = null;
    target.tvAllPatient = null;
    target.llPatientChatList = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // fragment through their click callbacks.
    llAllPatientView.setOnClickListener(null);
    llAllPatientView = null;
    llManageGroupView.setOnClickListener(null);
    llManageGroupView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
