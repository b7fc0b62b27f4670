/*
 * Binds ConsultationServiceActivity's ivBack, tvTitle and btv fields to views found by id under a
 * root view. When only the activity is given, that root is its decor view. ivBack clicks go
 * through a DebouncingOnClickListener to onViewClicked. unbind clears the fields and the listener,
 * and works only once: a second call throws IllegalStateException.
 */
package com.elrivia.help.activity.remote.consultation.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.task.main.view.ThreeButtonTitleViewWithBadge;

/**
 * consultation_service_activity_ViewBinding
 */

public class ConsultationServiceActivity_ViewBinding implements Unbinder {
  private ConsultationServiceActivity target;

  private View ivBackView;

  public ConsultationServiceActivity_ViewBinding(ConsultationServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationServiceActivity_ViewBinding(final ConsultationServiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails with a message that names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener after the target's fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btv = Utils.findRequiredViewAsType(source, R.id.btv, "field 'btv'", ThreeButtonTitleViewWithBadge.class);
  }

  @Override
  public void unbind() {
    ConsultationServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
