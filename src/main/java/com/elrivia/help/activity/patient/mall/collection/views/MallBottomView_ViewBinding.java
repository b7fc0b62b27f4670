/*
 * Connects MallBottomView's annotated fields to child views found by id under a source view.
 * Clicks on llFunctions, ivSelectAll and tvNextStep go to onViewClicked through debounced
 * listeners. The one-argument constructor uses the view itself as the source, as
 * ButterKnife.bind(this) in MallBottomView needs. unbind reverses the work once: it nulls the
 * fields, detaches the listeners and rejects a second call.
 */
package com.elrivia.help.activity.patient.mall.collection.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MallBottomView_ViewBinding implements Unbinder {
  private MallBottomView target;

  private View llFunctionsView;
  private View ivSelectAllView;
  private View tvNextStepView;

  public MallBottomView_ViewBinding(MallBottomView target) {
    this(target, target);
  }

  public MallBottomView_ViewBinding(final MallBottomView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.llFunctions, "field 'llFunctions' and method 'onViewClicked'");
    target.llFunctions = Utils.castView(view, R.id.llFunctions, "field 'llFunctions'", LinearLayout.class);
    // Kept only so unbind can detach this listener.
    llFunctionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // class.
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'tvSelectNum'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tvLimitNum, "field 'tvLimitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallBottomView target = this.target;
    // A second unbind throws because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFunctions = null;
    target.llNumber = null;
    target.ivSelectAll = null;
    target.tvSelectNum = null;
    target.tvLimitNum = null;
    target.tvNextStep = null;

    // Listeners are removed so these views stop calling back into the unbound view.
    llFunctionsView.setOnClickListener(null);
    llFunctionsView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
