/*
 * Binds CServiceDetailActivity's annotated fields to views in its layout and routes clicks on
 * ivBack, tvAcceptSubmit and tvRefuseSubmit to onViewClicked. The constructor looks up each view
 * by id, casts it and stores it in the activity. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind nulls each field it set and may be called only once.
 */
package com.elrivia.help.activity.remote.consultation.service.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class CServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CServiceDetailActivity target;

  private View ivBackView;

  private View tvAcceptSubmitView;

  private View tvRefuseSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs.
   */
  public CServiceDetailActivity_ViewBinding(CServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CServiceDetailActivity_ViewBinding(final CServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view: a missing id or wrong type makes the lookup throw, and the message names
    // the field and method involved.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked,
    // on top of the activity's own PreventClicksUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivPatientImg = Utils.findRequiredViewAsType(source, R.id.ivPatientImg, "field 'ivPatientImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderIdContent = Utils.findRequiredViewAsType(source, R.id.tvOrderIdContent, "field 'tvOrderIdContent'", TextView.class);
    target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTitle, "field 'tvAppointmentTitle'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", TextView.class);
    target.tvOrderEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderEndTimeTitle, "field 'tvOrderEndTimeTitle'", TextView.class);
    target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tvOrderEndTime, "field 'tvOrderEndTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llFunctions = Utils.findRequiredViewAsType(source, R.id.llFunctions, "field 'llFunctions'", LinearLayout.class);
    target.clRefuse = Utils.findRequiredViewAsType(source, R.id.clRefuse, "field 'clRefuse'", ConstraintLayout.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tvRefuseTime, "field 'tvRefuseTime'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tvRefuseReason, "field 'tvRefuseReason'", TextView.class);
    // The two submit buttons are only click targets, so no activity field is assigned for them;
    // only the local reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvAcceptSubmit, "method 'onViewClicked'");
    tvAcceptSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuseSubmit, "method 'onViewClicked'");
    tvRefuseSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CServiceDetailActivity target = this.target;
    // A second unbind fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderType = null;
    target.tvOrderTime = null;
    target.tvState = null;
    target.ivPatientImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOrderIdContent = null;
    target.tvAppointmentTitle = null;
    target.tvAppointmentTime = null;
    target.tvOrderEndTimeTitle = null;
    target.tvOrderEndTime = null;
    target.tvDescription = null;
    target.rv = null;
    target.llFunctions = null;
    target.clRefuse = null;
    target.tvRefuseTime = null;
    target.tvRefuseReason = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listeners that point back at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAcceptSubmitView.setOnClickListener(null);
    tvAcceptSubmitView = null;
    tvRefuseSubmitView.setOnClickListener(null);
    tvRefuseSubmitView = null;
  }
}
