/*
 * Binds a MyFragment's view fields to views found by id under a given root view, and routes clicks
 * on seven of those views to the fragment's single onViewClicked method. The constructor looks up
 * every view, stores it in the fragment and attaches the click listeners. unbind reverses this: it
 * clears the fragment's fields, removes the listeners and drops its own references. The
 * constructor runs once per binding, and unbind may run only once after it.
 */
package com.elrivia.help.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.roundimage.RoundImageView;
import com.gallenix.widget.tagview.TagContainerLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private MyFragment target;

  /**
   * Each of these seven fields keeps a clickable view so unbind can remove its listener after the
   * fragment's own fields have been nulled.
   */
  private View ivHeadLeftView;

  private View linDingdanView;

  private View linShouruView;

  private View btnGrjsView;

  private View btnScjbView;

  private View linZixunView;

  private View clMineView;

  /**
   * Every lookup here is required: Utils fails with an exception whose message names the field
   * when an id is missing from source or its view has the wrong type, so the layout must contain
   * all these ids.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Clickable views are fetched untyped first and then cast, so one reference fills both the
    // typed fragment field and the listener holder.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", RoundImageView.class);
    ivHeadLeftView = view;
    // A debouncing listener drops a repeat tap that arrives while an earlier click is still being
    // handled, so onViewClicked is not fired twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart itself, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_dingdan, "field 'linDingdan' and method 'onViewClicked'");
    target.linDingdan = Utils.castView(view, R.id.lin_dingdan, "field 'linDingdan'", LinearLayout.class);
    linDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shouru, "field 'linShouru' and method 'onViewClicked'");
    target.linShouru = Utils.castView(view, R.id.lin_shouru, "field 'linShouru'", LinearLayout.class);
    linShouruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDdsr = Utils.findRequiredViewAsType(source, R.id.lin_ddsr, "field 'linDdsr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_grjs, "field 'btnGrjs' and method 'onViewClicked'");
    target.btnGrjs = Utils.castView(view, R.id.btn_grjs, "field 'btnGrjs'", TextView.class);
    btnGrjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linGrjsNo = Utils.findRequiredViewAsType(source, R.id.lin_grjs_no, "field 'linGrjsNo'", LinearLayout.class);
    target.tvGrjs = Utils.findRequiredViewAsType(source, R.id.tv_grjs, "field 'tvGrjs'", TextView.class);
    target.linGrjsHave = Utils.findRequiredViewAsType(source, R.id.lin_grjs_have, "field 'linGrjsHave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scjb, "field 'btnScjb' and method 'onViewClicked'");
    target.btnScjb = Utils.castView(view, R.id.btn_scjb, "field 'btnScjb'", TextView.class);
    btnScjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linScjbNo = Utils.findRequiredViewAsType(source, R.id.lin_scjb_no, "field 'linScjbNo'", LinearLayout.class);
    target.tagcontainerLayoutSelect = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayoutSelect, "field 'tagcontainerLayoutSelect'", TagContainerLayout.class);
    target.linScjbHave = Utils.findRequiredViewAsType(source, R.id.lin_scjb_have, "field 'linScjbHave'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.imSetting = Utils.findRequiredViewAsType(source, R.id.im_setting, "field 'imSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zixun, "field 'linZixun' and method 'onViewClicked'");
    target.linZixun = Utils.castView(view, R.id.lin_zixun, "field 'linZixun'", LinearLayout.class);
    linZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id cl_mine fills the field rlMine; the message string uses the field name, so an error
    // here reports rlMine rather than the id.
    view = Utils.findRequiredView(source, R.id.cl_mine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = Utils.castView(view, R.id.cl_mine, "field 'rlMine'", ConstraintLayout.class);
    clMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three image views only get fields and no listener, so taps on them do not reach
    // onViewClicked.
    target.imZixun = Utils.findRequiredViewAsType(source, R.id.im_zixun, "field 'imZixun'", ImageView.class);
    target.imDingdan = Utils.findRequiredViewAsType(source, R.id.im_dingdan, "field 'imDingdan'", ImageView.class);
    target.imShouru = Utils.findRequiredViewAsType(source, R.id.im_shouru, "field 'imShouru'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the fragment.
    MyFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment holds no references to views from this layout
    // once unbinding is done.
    target.ivClose = null;
    target.ivHeadLeft = null;
    target.tvName = null;
    target.tvZhicheng = null;
    target.tvHospital = null;
    target.tvOffice = null;
    target.llTitle = null;
    target.linDingdan = null;
    target.linShouru = null;
    target.linDdsr = null;
    target.btnGrjs = null;
    target.linGrjsNo = null;
    target.tvGrjs = null;
    target.linGrjsHave = null;
    target.btnScjb = null;
    target.linScjbNo = null;
    target.tagcontainerLayoutSelect = null;
    target.linScjbHave = null;
    target.nestedScrollView = null;
    target.imSetting = null;
    target.linZixun = null;
    target.rlMine = null;
    target.imZixun = null;
    target.imDingdan = null;
    target.imShouru = null;

    // Listeners are removed through this object's own references, because the fragment's matching
    // fields were nulled above; afterwards these views no longer call into the fragment.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    linDingdanView.setOnClickListener(null);
    linDingdanView = null;
    linShouruView.setOnClickListener(null);
    linShouruView = null;
    btnGrjsView.setOnClickListener(null);
    btnGrjsView = null;
    btnScjbView.setOnClickListener(null);
    btnScjbView = null;
    linZixunView.setOnClickListener(null);
    linZixunView = null;
    clMineView.setOnClickListener(null);
    clMineView = null;
  }
}
