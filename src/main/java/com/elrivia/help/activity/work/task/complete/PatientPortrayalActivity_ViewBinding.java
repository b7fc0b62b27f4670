/*
 * Connects PatientPortrayalActivity's bound fields and click handler to its layout, and undoes the
 * connection in unbind. The constructor looks up each required view under the source root and
 * assigns it to the activity. It wraps tv_pass and ivBack in DebouncingOnClickListener instances
 * that both call onViewClicked. It keeps the two clickable views so unbind can detach their
 * listeners, and it clears its target so that a second unbind fails.
 */
package com.elrivia.help.activity.work.task.complete;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.view.FocusPointView;
import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.image.AnimatorImageView;

public class PatientPortrayalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind relies on this to reject a repeated call.
   */
  private PatientPortrayalActivity target;

  private View tvPassView;

  private View ivBackView;

  @UiThread
  public PatientPortrayalActivity_ViewBinding(PatientPortrayalActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientPortrayalActivity_ViewBinding(final PatientPortrayalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change that
    // drops or retypes a view fails here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAgeSex = Utils.findRequiredViewAsType(source, R.id.tv_age_sex, "field 'tvAgeSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.focusPointView = Utils.findRequiredViewAsType(source, R.id.focusPointView, "field 'focusPointView'", FocusPointView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", UnitUploadRAndPView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", AnimatorImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // tv_pass is both a field and a click target, so the raw view is fetched first and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    PatientPortrayalActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAgeSex = null;
    target.tvPhone = null;
    target.focusPointView = null;
    target.unit = null;
    target.ivLoading = null;
    target.llLoading = null;
    target.clBottom = null;
    target.tvPass = null;

    // Removing the listeners drops their references to the activity held through target.
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
