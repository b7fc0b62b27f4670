package com.elrivia.help.activity.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.CaseInfoView;
import com.elrivia.help.view.PatientChatInfoView;

public class PatientChatActivity_ViewBinding implements Unbinder {
  private PatientChatActivity target;

  @UiThread
  public PatientChatActivity_ViewBinding(PatientChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientChatActivity_ViewBinding(final PatientChatActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.patientInfoview = Utils.findRequiredViewAsType(source, R.id.patient_infoview, "field 'patientInfoview'", PatientChatInfoView.class);
    target.patientCaseView = Utils.findRequiredViewAsType(source, R.id.patient_caseView, "field 'patientCaseView'", CaseInfoView.class);
    target.viewTemp = Utils.findRequiredViewAsType(source, R.id.view_temp, "field 'viewTemp'", View.class);
    target.view_ll = Utils.findRequiredViewAsType(source, R.id.view_ll, "field 'view_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvComplete = null;
    target.tvTitle = null;
    target.patientInfoview = null;
    target.patientCaseView = null;
    target.viewTemp = null;
    target.view_ll = null;
  }
}
