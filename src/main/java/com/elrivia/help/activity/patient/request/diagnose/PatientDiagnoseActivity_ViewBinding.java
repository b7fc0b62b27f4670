package com.elrivia.help.activity.patient.request.diagnose;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PatientDiagnoseActivity_ViewBinding implements Unbinder {
  private PatientDiagnoseActivity target;

  private View ivBackView;

  private View llMoreView;

  private View tvFinishView;

  @UiThread
  public PatientDiagnoseActivity_ViewBinding(PatientDiagnoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDiagnoseActivity_ViewBinding(final PatientDiagnoseActivity target, View source) {
    this.target = target;

    View view;
    target.tagCommon = Utils.findRequiredViewAsType(source, R.id.tag_common, "field 'tagCommon'", com.gallenix.widget.tagview.TagContainerLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", com.gallenix.widget.tagview.TagContainerLayout.class);
    target.tvNowHint = Utils.findRequiredViewAsType(source, R.id.tv_now_hint, "field 'tvNowHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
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
    PatientDiagnoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagCommon = null;
    target.tag = null;
    target.tvNowHint = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
