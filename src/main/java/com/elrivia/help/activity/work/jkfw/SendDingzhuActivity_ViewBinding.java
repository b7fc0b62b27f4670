/*
 * Binds SendDingzhuActivity's back icon, title, button, two lists, LimitedTextArea and root layout
 * into fields, and attaches debounced click listeners that all call onViewClicked: on ivBack,
 * tvBtn, ll_pic, ll_service, ll_consult, ll_group, ll_advertisement, ll_class, ll_shop and
 * btnCommon. The activity tells these apart by the view passed in. unbind clears seven fields and
 * ten listeners, throwing if run twice.
 */
package com.elrivia.help.activity.work.jkfw;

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
import com.elrivia.help.activity.work.task.complete.views.LimitedTextArea;

public class SendDingzhuActivity_ViewBinding implements Unbinder {
  private SendDingzhuActivity target;

  /**
   * One stored view per click target, ten in all; unbind needs each to remove its listener.
   */
  private View ivBackView;

  private View tvBtnView;

  private View llPicView;

  private View llServiceView;

  private View llConsultView;

  private View llGroupView;

  private View llAdvertisementView;

  private View llClassView;

  private View llShopView;

  /**
   * btnCommon is clickable but has no field on the activity, so this is the only reference to it.
   */
  private View btnCommonView;

  @UiThread
  public SendDingzhuActivity_ViewBinding(SendDingzhuActivity target) {
    // Searches from the decor view; every listed id must exist there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDingzhuActivity_ViewBinding(final SendDingzhuActivity target, View source) {
    this.target = target;

    View view;
    // Bound before tvTitle; the order of lookups only decides which missing id is reported first.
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
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    // LimitedTextArea is a custom view; findRequiredViewAsType checks the found view is one and
    // throws otherwise.
    target.limitedTextArea = Utils.findRequiredViewAsType(source, R.id.limitedTextArea, "field 'limitedTextArea'", LimitedTextArea.class);
    // rvService and rvAttch are stored as fields only; their adapters are not set here.
    target.rvAttch = Utils.findRequiredViewAsType(source, R.id.rv_attch, "field 'rvAttch'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // The eight click targets from here on have no fields; each is found by id, remembered, and
    // wired to the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onViewClicked'");
    llPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'onViewClicked'");
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advertisement, "method 'onViewClicked'");
    llAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCommon is the last lookup; if it is missing, the earlier listeners are already set when
    // construction throws.
    view = Utils.findRequiredView(source, R.id.btnCommon, "method 'onViewClicked'");
    btnCommonView = view;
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
    SendDingzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBtn = null;
    target.rvService = null;
    target.limitedTextArea = null;
    target.rvAttch = null;
    target.rootView = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into an
    // activity whose fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llPicView.setOnClickListener(null);
    llPicView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llAdvertisementView.setOnClickListener(null);
    llAdvertisementView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    // The last of the ten; after this the binding holds no views.
    btnCommonView.setOnClickListener(null);
    btnCommonView = null;
  }
}
