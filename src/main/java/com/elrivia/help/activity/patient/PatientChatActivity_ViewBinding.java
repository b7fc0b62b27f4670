/*
 * Fills PatientChatActivity's seven view fields from its layout and wires five views to the
 * activity's onViewClicked: ivBack, tv_complete, patient_chat_action, ll_close and view_temp.
 * ivBack and view_temp are looked up twice, once to fill the field and once to attach the
 * listener; both lookups use the same id and the same root, so they return the same view. The five
 * number-named View fields keep the clicked views. unbind uses them to detach the listeners after
 * it clears the activity's fields and drops the target.
 */
package com.elrivia.help.activity.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.CaseInfoView;
import com.elrivia.help.view.PatientChatInfoView;

public class PatientChatActivity_ViewBinding implements Unbinder {
  private PatientChatActivity target;

  /**
   * Holds the ivBack view for listener removal. The number-named fields below do the same, in
   * order, for tv_complete, patient_chat_action, ll_close and view_temp.
   */
  private View view2131362610;

  private View view2131364871;

  private View view2131364960;

  private View view2131362950;

  private View view2131365364;

  @UiThread
  public PatientChatActivity_ViewBinding(PatientChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientChatActivity_ViewBinding(final PatientChatActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.patientInfoview = Utils.findRequiredViewAsType(source, R.id.patient_infoview, "field 'patientInfoview'", PatientChatInfoView.class);
    target.patientCaseView = Utils.findRequiredViewAsType(source, R.id.patient_caseView, "field 'patientCaseView'", CaseInfoView.class);
    target.viewTemp = Utils.findRequiredViewAsType(source, R.id.view_temp, "field 'viewTemp'", View.class);
    target.view_ll = Utils.findRequiredViewAsType(source, R.id.view_ll, "field 'view_ll'", LinearLayout.class);
    // Needed only for the listener, since ivBack was already stored in the field above; the
    // description string names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view2131364871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // patient_chat_action and ll_close have no activity field, so the binding's own fields are the
    // only references kept to them.
    view = Utils.findRequiredView(source, R.id.patient_chat_action, "method 'onViewClicked'");
    view2131364960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    view2131362950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_temp, "method 'onViewClicked'");
    view2131365364 = view;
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
    PatientChatActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvComplete = null;
    target.tvTitle = null;
    target.patientInfoview = null;
    target.patientCaseView = null;
    target.viewTemp = null;
    target.view_ll = null;

    // Listeners are detached in the same order they were attached, and each view field is nulled
    // afterwards so the binding holds no views.
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
    view2131364871.setOnClickListener(null);
    view2131364871 = null;
    view2131364960.setOnClickListener(null);
    view2131364960 = null;
    view2131362950.setOnClickListener(null);
    view2131362950 = null;
    view2131365364.setOnClickListener(null);
    view2131365364 = null;
  }
}
