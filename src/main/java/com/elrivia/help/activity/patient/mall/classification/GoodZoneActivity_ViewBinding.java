/*
 * Binds the views of a GoodZoneActivity screen to the activity's fields and sends clicks on five
 * of them to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * by ID under a root view and casts it to the field's type. For each clickable view it also keeps
 * a private reference, so that unbind can detach the listener later. unbind may run once after
 * construction: it clears every bound field on the activity, removes the five click listeners and
 * drops those references, and a second call throws.
 */
package com.elrivia.help.activity.patient.mall.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.classification.views.DropDownTitleView;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodZoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private GoodZoneActivity target;

  /**
   * This and the four fields below each hold a view that received a click listener, kept only so
   * unbind can remove that listener.
   */
  private View view7f0a0332;

  private View view7f0a0435;

  private View view7f0a0aee;

  private View view7f0a01e1;

  private View view7f0a01e2;

  @UiThread
  public GoodZoneActivity_ViewBinding(GoodZoneActivity target) {
    // Uses the window's decor view as the search root, so each ID may sit anywhere in the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodZoneActivity_ViewBinding(final GoodZoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error quoting this description if the ID is absent, so a layout
    // that lacks any of these views fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread runs again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so the activity has to
        // tell the buttons apart by view ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDownDialogTrigger, "field 'llDownDialogTrigger' and method 'onViewClicked'");
    target.llDownDialogTrigger = Utils.castView(view, R.id.llDownDialogTrigger, "field 'llDownDialogTrigger'", LinearLayout.class);
    view7f0a0435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.ivTitleDown, "field 'ivTitleDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view7f0a0aee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopTotal = Utils.findRequiredViewAsType(source, R.id.llTopTotal, "field 'llTopTotal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ddHeat, "field 'ddHeat' and method 'onViewClicked'");
    target.ddHeat = Utils.castView(view, R.id.ddHeat, "field 'ddHeat'", DropDownTitleView.class);
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddPrice, "field 'ddPrice' and method 'onViewClicked'");
    target.ddPrice = Utils.castView(view, R.id.ddPrice, "field 'ddPrice'", DropDownTitleView.class);
    view7f0a01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including the search bar, the lists and the refresh layout, are bound
    // for the activity's own code; no listener is attached here.
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.mallBottomView = Utils.findRequiredViewAsType(source, R.id.mallBottomView, "field 'mallBottomView'", MallBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodZoneActivity target = this.target;
    // Makes unbind one-shot: once target is null, any further call fails rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, unbind still
    // counts as done.
    this.target = null;

    target.ivBack = null;
    target.llDownDialogTrigger = null;
    target.tvTitle = null;
    target.ivTitleDown = null;
    target.tvAction = null;
    target.llTopTotal = null;
    target.ddHeat = null;
    target.ddPrice = null;
    target.cusSearchBar = null;
    target.llResult = null;
    target.rvType = null;
    target.smartRefresh = null;
    target.rvSearchResult = null;
    target.mallBottomView = null;

    // Listener removal uses this class's own view references, so it still works after the
    // activity's fields have been set to null above.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0435.setOnClickListener(null);
    view7f0a0435 = null;
    view7f0a0aee.setOnClickListener(null);
    view7f0a0aee = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
  }
}
