/*
 * Binds ConsultationActivity's views through ButterKnife. It looks up the back icon, two texts and
 * a switch by id under a root view and stores them in the activity's fields. It also wires the
 * back icon's debounced click to onViewClicked(). unbind() undoes this once by clearing the fields
 * and the listener; a second call throws.
 */
package com.elrivia.help.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  private View ivBackView;

  @UiThread
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept only so that unbind can remove the click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTpips = Utils.findRequiredViewAsType(source, R.id.tv_tpips, "field 'tvTpips'", TextView.class);
    target.swReceiveDoctor = Utils.findRequiredViewAsType(source, R.id.sw_receive_doctor, "field 'swReceiveDoctor'", Switch.class);
    target.tvTpipsDoctor = Utils.findRequiredViewAsType(source, R.id.tv_tpips_doctor, "field 'tvTpipsDoctor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.tvTpips = null;
    target.swReceiveDoctor = null;
    target.tvTpipsDoctor = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
