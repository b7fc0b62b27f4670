/*
 * Connects the activity's annotated view fields and its click method to views found in the layout,
 * and undoes this on unbind. The one-argument constructor searches the window's decor view. Each
 * required lookup throws if the id is absent or the view has the wrong type, so the layout must
 * contain all six fields and both clickable ids. Both click listeners forward to onViewClicked,
 * which chooses its action by view id.
 */
package com.elrivia.help.activity.work.task.audit.health.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.view.image.AnimatorImageView;

public class QuestionDialogueActivity_ViewBinding implements Unbinder {
  private QuestionDialogueActivity target;

  /**
   * Kept only so unbind can detach the listeners it set.
   */
  private View ivBackView;
  private View tvPassView;

  public QuestionDialogueActivity_ViewBinding(QuestionDialogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDialogueActivity_ViewBinding(final QuestionDialogueActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", UnitUploadRAndPView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", AnimatorImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which makes it harder for one tap
    // burst on tv_pass to start checkParam twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDialogueActivity target = this.target;
    // unbind works once. The field is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.unit = null;
    target.tvHint = null;
    target.ivLoading = null;
    target.llLoading = null;
    target.cl_bottom = null;

    // Detaching the listeners drops the references from the views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
