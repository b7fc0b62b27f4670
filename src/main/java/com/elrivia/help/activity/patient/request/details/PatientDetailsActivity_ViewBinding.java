package com.elrivia.help.activity.patient.request.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PatientDetailsActivity_ViewBinding implements Unbinder {
  private PatientDetailsActivity target;

  private View llAcceptView;

  private View ivBackView;

  @UiThread
  public PatientDetailsActivity_ViewBinding(PatientDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailsActivity_ViewBinding(final PatientDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBirthdayValue = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'tvBirthdayValue'", TextView.class);
    target.tvNationValue = Utils.findRequiredViewAsType(source, R.id.tv_nation_value, "field 'tvNationValue'", TextView.class);
    target.tvHeightValue = Utils.findRequiredViewAsType(source, R.id.tv_height_value, "field 'tvHeightValue'", TextView.class);
    target.tvDateValue = Utils.findRequiredViewAsType(source, R.id.tv_Date_value, "field 'tvDateValue'", TextView.class);
    target.tvEmbryoValue = Utils.findRequiredViewAsType(source, R.id.tv_Embryo_value, "field 'tvEmbryoValue'", TextView.class);
    target.tvVerifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_verify_msg, "field 'tvVerifyMsg'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_accept, "field 'llAccept' and method 'onViewClicked'");
    target.llAccept = Utils.castView(view, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
    llAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PatientDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBirthdayValue = null;
    target.tvNationValue = null;
    target.tvHeightValue = null;
    target.tvDateValue = null;
    target.tvEmbryoValue = null;
    target.tvVerifyMsg = null;
    target.tvAccept = null;
    target.llAccept = null;

    llAcceptView.setOnClickListener(null);
    llAcceptView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
