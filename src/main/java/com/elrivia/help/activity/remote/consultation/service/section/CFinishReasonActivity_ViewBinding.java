/*
 * Connects the view fields and click handler of CFinishReasonActivity to a view tree. The
 * constructor looks up each id under source, casts the view to the field's type, assigns it, and
 * routes clicks on tvBack and tvAction to onViewClicked. unbind() undoes this by nulling every
 * field and detaching both listeners, and it can run only once.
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

public class CFinishReasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private CFinishReasonActivity target;

  /**
   * Kept so unbind() can remove the click listener; tvActionView serves the same purpose.
   */
  private View tvBackView;

  private View tvActionView;

  public CFinishReasonActivity_ViewBinding(CFinishReasonActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CFinishReasonActivity_ViewBinding(final CFinishReasonActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException naming the field when the id is
    // absent or the view has another type, so the layout must contain all of these ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // tvBack is fetched once as a plain View, so the same reference is cast into the field, stored
    // for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable task posted to the view has
    // run, then forwards this one through doClick.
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
    target.rbServiceDone = Utils.findRequiredViewAsType(source, R.id.rbServiceDone, "field 'rbServiceDone'", RadioButton.class);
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
    CFinishReasonActivity target = this.target;
    // A second call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.radioGroup = null;
    target.rbServiceDone = null;
    target.rbNotCorrect = null;
    target.rbNoTime = null;
    target.rbNoSufficientMaterial = null;
    target.rbOtherReason = null;
    target.etReason = null;
    target.tvLimit = null;
    target.clOtherReason = null;

    // Removing the listeners drops their references to target, so these views no longer call into
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
