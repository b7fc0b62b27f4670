/*
 * Connects ReferralDocumentActivity's view fields to its layout through ButterKnife. It routes
 * eight clickable views to the activity's single onViewClicked handler, which must tell them apart
 * by view id. The constructor finds each view in the source tree and casts it to the field's type.
 * For each clickable view it also keeps the raw View in a private field, so unbind can later
 * detach that view's listener. unbind nulls the activity's fields and the kept views; after it,
 * the activity must not touch those fields.
 */
package com.elrivia.help.activity.medical.referral.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitView;

public class ReferralDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private ReferralDocumentActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove the listener set in
   * the constructor; the typed copies on the activity are cleared separately.
   */
  private View ivBackView;

  private View tvDoctorNameView;

  private View ivCallView;

  private View tvRefuseSubmitView;

  private View tvAcceptSubmitView;

  private View tvReferralAgainView;

  private View tvReferralDisposeView;

  private View tvReferralBackView;

  public ReferralDocumentActivity_ViewBinding(ReferralDocumentActivity target) {
    // This form searches the window's decor view, so it only works once the activity's content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralDocumentActivity_ViewBinding(final ReferralDocumentActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: it is found once, cast into the activity field,
    // and stored in a private field, so the field and the listener share one instance.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick. Every clickable view here forwards to the same onViewClicked, passing the clicked
    // view so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a missing id or a view of another class
    // throws here at bind time rather than leaving a null field to fail later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReferralTime = Utils.findRequiredViewAsType(source, R.id.tvReferralTime, "field 'tvReferralTime'", TextView.class);
    target.tvReferralStatus = Utils.findRequiredViewAsType(source, R.id.tvReferralStatus, "field 'tvReferralStatus'", TextView.class);
    target.ivPatientImg = Utils.findRequiredViewAsType(source, R.id.ivPatientImg, "field 'ivPatientImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvDocTitle = Utils.findRequiredViewAsType(source, R.id.tvDocTitle, "field 'tvDocTitle'", TextView.class);
    target.tvOrganTitle = Utils.findRequiredViewAsType(source, R.id.tvOrganTitle, "field 'tvOrganTitle'", TextView.class);
    // tvDoctorName is both a displayed field and a click target, so it follows the find, cast and
    // keep pattern rather than the plain typed lookup.
    view = Utils.findRequiredView(source, R.id.tvDoctorName, "field 'tvDoctorName' and method 'onViewClicked'");
    target.tvDoctorName = Utils.castView(view, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    tvDoctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups run in order and stop at the first failure, so a layout missing several ids reports
    // only the earliest one.
    target.tvOrganName = Utils.findRequiredViewAsType(source, R.id.tvOrganName, "field 'tvOrganName'", TextView.class);
    target.llTitleAcceptTime = Utils.findRequiredViewAsType(source, R.id.llTitleAcceptTime, "field 'llTitleAcceptTime'", LinearLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tvDiagnose, "field 'tvDiagnose'", TextView.class);
    target.tvReferralHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvReferralHistoryTitle, "field 'tvReferralHistoryTitle'", TextView.class);
    target.rvReferralHistory = Utils.findRequiredViewAsType(source, R.id.rvReferralHistory, "field 'rvReferralHistory'", RecyclerView.class);
    // The ll* containers are cast to LinearLayout, so the layout must use LinearLayout or a
    // subclass for these ids, or binding throws.
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.llHandle, "field 'llHandle'", LinearLayout.class);
    target.llDisposePerson = Utils.findRequiredViewAsType(source, R.id.llDisposePerson, "field 'llDisposePerson'", LinearLayout.class);
    target.llDisposeDepartment = Utils.findRequiredViewAsType(source, R.id.llDisposeDepartment, "field 'llDisposeDepartment'", LinearLayout.class);
    target.llDisposeResult = Utils.findRequiredViewAsType(source, R.id.llDisposeResult, "field 'llDisposeResult'", LinearLayout.class);
    target.tvHandleTitle = Utils.findRequiredViewAsType(source, R.id.tvHandleTitle, "field 'tvHandleTitle'", TextView.class);
    target.tvHandleDoctor = Utils.findRequiredViewAsType(source, R.id.tvHandleDoctor, "field 'tvHandleDoctor'", TextView.class);
    target.tvHandleDepartment = Utils.findRequiredViewAsType(source, R.id.tvHandleDepartment, "field 'tvHandleDepartment'", TextView.class);
    target.tvHandleResult = Utils.findRequiredViewAsType(source, R.id.tvHandleResult, "field 'tvHandleResult'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tvHandleTime, "field 'tvHandleTime'", TextView.class);
    target.tvHandleDescription = Utils.findRequiredViewAsType(source, R.id.tvHandleDescription, "field 'tvHandleDescription'", TextView.class);
    target.tvSignAreaTip = Utils.findRequiredViewAsType(source, R.id.tvSignAreaTip, "field 'tvSignAreaTip'", TextView.class);
    target.ivDoctorSign = Utils.findRequiredViewAsType(source, R.id.ivDoctorSign, "field 'ivDoctorSign'", ImageView.class);
    // unit is cast to the app's own TransferInfoUnitView, so the element with id unit in the
    // layout must be that custom view.
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TransferInfoUnitView.class);
    target.llWaitSubmit = Utils.findRequiredViewAsType(source, R.id.llWaitSubmit, "field 'llWaitSubmit'", LinearLayout.class);
    // The two submit buttons and the later referral actions all share onViewClicked; a new
    // clickable added here needs a matching id branch in that handler and its own kept field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvRefuseSubmit, "field 'tvRefuseSubmit' and method 'onViewClicked'");
    target.tvRefuseSubmit = Utils.castView(view, R.id.tvRefuseSubmit, "field 'tvRefuseSubmit'", TextView.class);
    tvRefuseSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.tvDivider, "field 'tvDivider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAcceptSubmit, "field 'tvAcceptSubmit' and method 'onViewClicked'");
    target.tvAcceptSubmit = Utils.castView(view, R.id.tvAcceptSubmit, "field 'tvAcceptSubmit'", TextView.class);
    tvAcceptSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvReferralAgain, tvReferralDispose and tvReferralBack are bound the same way as the submit
    // buttons, each with its own kept view for listener removal.
    view = Utils.findRequiredView(source, R.id.tvReferralAgain, "field 'tvReferralAgain' and method 'onViewClicked'");
    target.tvReferralAgain = Utils.castView(view, R.id.tvReferralAgain, "field 'tvReferralAgain'", TextView.class);
    tvReferralAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReferralDispose, "field 'tvReferralDispose' and method 'onViewClicked'");
    target.tvReferralDispose = Utils.castView(view, R.id.tvReferralDispose, "field 'tvReferralDispose'", TextView.class);
    tvReferralDisposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReferralBack, "field 'tvReferralBack' and method 'onViewClicked'");
    target.tvReferralBack = Utils.castView(view, R.id.tvReferralBack, "field 'tvReferralBack'", TextView.class);
    tvReferralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralDocumentActivity target = this.target;
    // Guards against double unbind: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the layout views. Any code in the activity
    // that runs after unbind will find these fields null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvReferralTime = null;
    target.tvReferralStatus = null;
    target.ivPatientImg = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvDocTitle = null;
    target.tvOrganTitle = null;
    target.tvDoctorName = null;
    target.ivCall = null;
    target.tvOrganName = null;
    target.llTitleAcceptTime = null;
    target.tvAcceptTime = null;
    target.tvDiagnose = null;
    target.tvReferralHistoryTitle = null;
    target.rvReferralHistory = null;
    target.llHandle = null;
    target.llDisposePerson = null;
    target.llDisposeDepartment = null;
    target.llDisposeResult = null;
    target.tvHandleTitle = null;
    target.tvHandleDoctor = null;
    target.tvHandleDepartment = null;
    target.tvHandleResult = null;
    target.tvHandleTime = null;
    target.tvHandleDescription = null;
    target.tvSignAreaTip = null;
    target.ivDoctorSign = null;
    target.unit = null;
    target.llWaitSubmit = null;
    target.tvRefuseSubmit = null;
    target.tvDivider = null;
    target.tvAcceptSubmit = null;
    target.tvReferralAgain = null;
    target.tvReferralDispose = null;
    target.tvReferralBack = null;

    // Listeners are removed through the kept views, because the matching activity fields are
    // already null at this point. Keep these two steps in this order.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDoctorNameView.setOnClickListener(null);
    tvDoctorNameView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvRefuseSubmitView.setOnClickListener(null);
    tvRefuseSubmitView = null;
    tvAcceptSubmitView.setOnClickListener(null);
    tvAcceptSubmitView = null;
    tvReferralAgainView.setOnClickListener(null);
    tvReferralAgainView = null;
    tvReferralDisposeView.setOnClickListener(null);
    tvReferralDisposeView = null;
    tvReferralBackView.setOnClickListener(null);
    tvReferralBackView = null;
  }
}
