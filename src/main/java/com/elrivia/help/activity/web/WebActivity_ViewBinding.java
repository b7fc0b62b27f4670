/*
 * Binds WebActivity's layout into its fields: an action bar, a video frame, a drop-down area with
 * a DropDownTitleView, a root layout, a title, an error area with its text, and four clickable
 * views. bFinish, ivDDD, ivBack and ivInfo each forward clicks to onViewClicked, and the binding
 * keeps its own handles to them. unbind clears the activity's twelve fields and removes the four
 * listeners.
 */
package com.elrivia.help.activity.web;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.classification.views.DropDownTitleView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View bFinishView;

  private View ivDDDView;

  private View ivBackView;

  private View ivInfoView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Delegates with the decor view; binding before the content view is set finds none of these
    // ids and throws at the first lookup, actionbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order; the first absent id stops binding and leaves only the earlier
    // fields set on the activity.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bFinish, "field 'bFinish' and method 'onViewClicked'");
    target.bFinish = Utils.castView(view, R.id.bFinish, "field 'bFinish'", Button.class);
    bFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id id_iv_ddd and the field name ivDDD differ; the description string carries the
    // field name, so an error message points to the Java side.
    view = Utils.findRequiredView(source, R.id.id_iv_ddd, "field 'ivDDD' and method 'onViewClicked'");
    target.ivDDD = Utils.castView(view, R.id.id_iv_ddd, "field 'ivDDD'", ImageView.class);
    ivDDDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWebDropDownLayout = Utils.findRequiredViewAsType(source, R.id.llWebDropDownLayout, "field 'llWebDropDownLayout'", LinearLayout.class);
    // The cast is to the custom DropDownTitleView class, so the view with id ddReminder must be
    // that class or a subclass, or binding throws.
    target.ddReminder = Utils.findRequiredViewAsType(source, R.id.ddReminder, "field 'ddReminder'", DropDownTitleView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
    // castView checks against TextView, so the layout element for ivInfo must be a TextView or one
    // of its subclasses.
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", TextView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.flVideo = null;
    target.bFinish = null;
    target.ivDDD = null;
    target.llWebDropDownLayout = null;
    target.ddReminder = null;
    target.rootView = null;
    target.ivBack = null;
    target.ivInfo = null;
    target.tvTitle = null;
    target.llError = null;
    target.tvError = null;

    // These four listener removals mirror the four setOnClickListener calls in the constructor;
    // adding a clickable view means adding both.
    bFinishView.setOnClickListener(null);
    bFinishView = null;
    ivDDDView.setOnClickListener(null);
    ivDDDView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
