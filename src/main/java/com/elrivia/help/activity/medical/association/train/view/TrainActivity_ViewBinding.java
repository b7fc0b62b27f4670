/*
 * Butter Knife binding for TrainActivity: it fills rvTrain, smartRefresh and tvTitle from the
 * window's decor view, or a given view, and routes clicks on tvTitle and ivBack to onViewClicked.
 * A lookup fails when a required view is missing or of the wrong type.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; ivBack has no field in the
   * activity, so this is its only reference here.
   */
  private View tvTitleView;

  private View ivBackView;

  public TrainActivity_ViewBinding(TrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    View view;
    target.rvTrain = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rvTrain'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive in a quick burst, so a double tap calls
    // onViewClicked once.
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
  public void unbind() {
    TrainActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrain = null;
    target.smartRefresh = null;
    target.tvTitle = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
