package com.elrivia.help.activity.patient.request.consummate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.tagview.TagContainerLayout;

public class PatientConsummateActivity_ViewBinding implements Unbinder {
  private PatientConsummateActivity target;

  private View llAddDiagnoseView;

  private View ivBackView;

  private View tvFinishView;

  private View clRealNameView;

  private View clLastMenstrualView;

  private View clPatientGroupView;

  @UiThread
  public PatientConsummateActivity_ViewBinding(PatientConsummateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientConsummateActivity_ViewBinding(final PatientConsummateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_diagnose, "field 'llAddDiagnose' and method 'onViewClicked'");
    target.llAddDiagnose = Utils.castView(view, R.id.ll_add_diagnose, "field 'llAddDiagnose'", LinearLayout.class);
    llAddDiagnoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDiagnose = Utils.findRequiredViewAsType(source, R.id.ll_diagnose, "field 'llDiagnose'", LinearLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TagContainerLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.etNowWeight = Utils.findRequiredViewAsType(source, R.id.et_now_weight, "field 'etNowWeight'", EditText.class);
    target.tvLastMenstrual = Utils.findRequiredViewAsType(source, R.id.tv_last_menstrual, "field 'tvLastMenstrual'", TextView.class);
    target.tvPatientGroup = Utils.findRequiredViewAsType(source, R.id.tv_patient_group, "field 'tvPatientGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_real_name, "method 'onViewClicked'");
    clRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_last_menstrual, "method 'onViewClicked'");
    clLastMenstrualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_patient_group, "method 'onViewClicked'");
    clPatientGroupView = view;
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
    PatientConsummateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPic = null;
    target.llAddDiagnose = null;
    target.llDiagnose = null;
    target.tag = null;
    target.tvRealName = null;
    target.etNowWeight = null;
    target.tvLastMenstrual = null;
    target.tvPatientGroup = null;

    llAddDiagnoseView.setOnClickListener(null);
    llAddDiagnoseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    clRealNameView.setOnClickListener(null);
    clRealNameView = null;
    clLastMenstrualView.setOnClickListener(null);
    clLastMenstrualView = null;
    clPatientGroupView.setOnClickListener(null);
    clPatientGroupView = null;
  }
}
