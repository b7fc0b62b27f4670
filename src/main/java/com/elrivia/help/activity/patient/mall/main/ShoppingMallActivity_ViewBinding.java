/*
 * Connects the activity's layout views to its fields and routes taps on ivBack and tvAction
 * through debouncing listeners to onViewClicked. A missing view, or one of the wrong type, makes
 * binding fail, and the description string names the field or method involved. unbind then nulls
 * each field and detaches both click listeners so the activity's views are no longer held.
 */
package com.elrivia.help.activity.patient.mall.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  private ShoppingMallActivity target;

  /**
   * Holds the ivBack view so unbind can remove its click listener.
   */
  private View view7f0a0332;

  /**
   * Holds the tvAction view so unbind can remove its click listener.
   */
  private View view7f0a0aee;

  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallActivity_ViewBinding(final ShoppingMallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    // The debouncing listener drops taps that follow too closely before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view7f0a0aee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.mallBottomView = Utils.findRequiredViewAsType(source, R.id.mallBottomView, "field 'mallBottomView'", MallBottomView.class);
  }

  @Override
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // A second unbind call throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.cusSearchBar = null;
    target.llType = null;
    target.llResult = null;
    target.rvType = null;
    target.smartRefresh = null;
    target.rvSearchResult = null;
    target.mallBottomView = null;

    // The listeners are removed through the kept views because the activity fields were already
    // set to null above.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0aee.setOnClickListener(null);
    view7f0a0aee = null;
  }
}
