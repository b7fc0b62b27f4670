package com.elrivia.help.activity.patient.request.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.tagview.TagContainerLayout;

public class PatientSetGroupActivity_ViewBinding implements Unbinder {
  private PatientSetGroupActivity target;

  private View ivBackView;

  private View llAddView;

  @UiThread
  public PatientSetGroupActivity_ViewBinding(PatientSetGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSetGroupActivity_ViewBinding(final PatientSetGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNowHint = Utils.findRequiredViewAsType(source, R.id.tv_now_hint, "field 'tvNowHint'", TextView.class);
    target.tagNow = Utils.findRequiredViewAsType(source, R.id.tag_now, "field 'tagNow'", TagContainerLayout.class);
    target.tagAll = Utils.findRequiredViewAsType(source, R.id.tag_all, "field 'tagAll'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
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
    PatientSetGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNowHint = null;
    target.tagNow = null;
    target.tagAll = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
