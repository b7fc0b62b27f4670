/*
 * Connects a PatientFileActivity to its layout: thirteen views are stored in the activity's
 * fields, and twelve get a debounced listener that forwards taps to the single onViewClicked
 * method. Three of them, cl_more, ub_group and ll_right, are both stored and listened to. The
 * other nine clickable views are kept only in this binding's fields. Binding runs after the
 * content view is set, and unbind reverses it once, first clearing the activity's fields and then
 * detaching every listener.
 */
package com.elrivia.help.activity.patient.file.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.main.view.MoreButtonView;
import com.elrivia.help.activity.patient.file.main.view.PatientFileInfoView;
import com.elrivia.help.activity.patient.file.main.view.UniversalButtonView;
import com.elrivia.help.view.OvalImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PatientFileActivity_ViewBinding implements Unbinder {
  private PatientFileActivity target;

  /**
   * Each of the twelve View fields below keeps one clickable view so unbind can detach its
   * listener; they are declared in the same order in which the listeners are attached and
   * released.
   */
  private View clMoreView;

  private View ubGroupView;

  private View llRightView;

  private View clEditView;

  private View ivBackView;

  private View tvRemarkView;

  private View ubReportView;

  private View ubChartView;

  private View ubPatientLogView;

  private View ubHealthServiceView;

  private View tvDingzhuView;

  private View ubOutsideInfoView;

  @UiThread
  public PatientFileActivity_ViewBinding(PatientFileActivity target) {
    // The one-argument form searches from the window's decor view. If it is called before
    // setContentView, the first required lookup throws because iv_head is not yet in the
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientFileActivity_ViewBinding(final PatientFileActivity target, View source) {
    this.target = target;

    View view;
    // iv_head must be an OvalImageView and cl_info a PatientFileInfoView. findRequiredViewAsType
    // throws IllegalStateException naming the field if an id is missing or the view has another
    // type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAgeSex = Utils.findRequiredViewAsType(source, R.id.tv_age_sex, "field 'tvAgeSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", PatientFileInfoView.class);
    // cl_more is looked up once, with a description naming both the field and the method, so a
    // missing id reports both uses. The view is then cast to MoreButtonView for the field, while
    // the uncast view gets the listener.
    view = Utils.findRequiredView(source, R.id.cl_more, "field 'clMore' and method 'onViewClicked'");
    target.clMore = Utils.castView(view, R.id.cl_more, "field 'clMore'", MoreButtonView.class);
    clMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ub_group follows the same pattern, cast to UniversalButtonView; the other ub_ views below
    // are not cast because only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.ub_group, "field 'ubGroup' and method 'onViewClicked'");
    target.ubGroup = Utils.castView(view, R.id.ub_group, "field 'ubGroup'", UniversalButtonView.class);
    ubGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_no_data, recycler and refresh are stored but get no listener.
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is bound only for its click, so its description names just the method
    // and the view is kept solely in this binding's field.
    view = Utils.findRequiredView(source, R.id.cl_edit, "method 'onViewClicked'");
    clEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onViewClicked'");
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_report, "method 'onViewClicked'");
    ubReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_chart, "method 'onViewClicked'");
    ubChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_patient_log, "method 'onViewClicked'");
    ubPatientLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_health_service, "method 'onViewClicked'");
    ubHealthServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDingzhu, "method 'onViewClicked'");
    tvDingzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_outside_info, "method 'onViewClicked'");
    ubOutsideInfoView = view;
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
    PatientFileActivity target = this.target;
    // Throws if unbind already ran, which also keeps the listener-removal calls below from running
    // on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the thirteen fields keeps the activity from holding its views after unbind; code in
    // the activity that touches these fields afterwards will see null.
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvAgeSex = null;
    target.tvPhone = null;
    target.tvDiagnose = null;
    target.clInfo = null;
    target.clMore = null;
    target.ubGroup = null;
    target.clNoData = null;
    target.recycler = null;
    target.refresh = null;
    target.llRight = null;

    // Each listener captures the activity, so it is removed before its view field is nulled;
    // skipping one would leave that view referencing the activity.
    clMoreView.setOnClickListener(null);
    clMoreView = null;
    ubGroupView.setOnClickListener(null);
    ubGroupView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    clEditView.setOnClickListener(null);
    clEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    ubReportView.setOnClickListener(null);
    ubReportView = null;
    ubChartView.setOnClickListener(null);
    ubChartView = null;
    ubPatientLogView.setOnClickListener(null);
    ubPatientLogView = null;
    ubHealthServiceView.setOnClickListener(null);
    ubHealthServiceView = null;
    tvDingzhuView.setOnClickListener(null);
    tvDingzhuView = null;
    ubOutsideInfoView.setOnClickListener(null);
    ubOutsideInfoView = null;
  }
}
