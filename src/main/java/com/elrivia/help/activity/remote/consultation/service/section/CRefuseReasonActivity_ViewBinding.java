/*
 * Connects the view fields and click handler of CRefuseReasonActivity to a view tree, in the same
 * way as the finish-reason binding but without rbServiceDone. The constructor finds, casts and
 * assigns each id under source, and it routes clicks on tvBack and tvAction to onViewClicked.
 * unbind() nulls every field, detaches both listeners and is allowed only once.
 */
package com.elrivia.help.activity.remote.consultation.service.section;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class CRefuseReasonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private CRefuseReasonActivity target;

  /**
   * Held only so unbind() can detach the click listener; tvActionView serves the same purpose.
   */
  private View tvBackView;

  private View tvActionView;

  public CRefuseReasonActivity_ViewBinding(CRefuseReasonActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CRefuseReasonActivity_ViewBinding(final CRefuseReasonActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Fetched once as a View, so one reference serves the field, the listener and unbind().
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops further clicks until a re-enable task posted to the view has
    // run, then forwards this click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbNotCorrect = Utils.findRequiredViewAsType(source, R.id.rbNotCorrect, "field 'rbNotCorrect'", RadioButton.class);
    target.rbNoTime = Utils.findRequiredViewAsType(source, R.id.rbNoTime, "field 'rbNoTime'", RadioButton.class);
    target.rbNoSufficientMaterial = Utils.findRequiredViewAsType(source, R.id.rbNoSufficientMaterial, "field 'rbNoSufficientMaterial'", RadioButton.class);
    target.rbOtherReason = Utils.findRequiredViewAsType(source, R.id.rbOtherReason, "field 'rbOtherReason'", RadioButton.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.clOtherReason = Utils.findRequiredViewAsType(source, R.id.clOtherReason, "field 'clOtherReason'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CRefuseReasonActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.radioGroup = null;
    target.rbNotCorrect = null;
    target.rbNoTime = null;
    target.rbNoSufficientMaterial = null;
    target.rbOtherReason = null;
    target.etReason = null;
    target.tvLimit = null;
    target.clOtherReason = null;

    // Detaching the listeners drops their references to target, so these views no longer call into
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
