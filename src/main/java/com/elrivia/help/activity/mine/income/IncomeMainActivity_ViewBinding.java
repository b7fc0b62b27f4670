/*
 * Connects IncomeMainActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, casts it, stores it in the activity, and gives each clickable view a
 * debouncing listener that forwards to onViewClicked. The one-argument constructor searches the
 * window's decor view, so setContentView must already have run. Clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the activity's fields and those listeners
 * and may be called only once.
 */
package com.elrivia.help.activity.mine.income;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class IncomeMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IncomeMainActivity target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View ivShouruXianshiView;
  private View ivShouruXianshiNoView;
  private View btnTxView;
  private View rlIncomeView;
  private View rlBankView;
  private View rlSettlementView;

  /**
   * Uses the decor view as the search root, so any id in the activity's content is reachable.
   */
  public IncomeMainActivity_ViewBinding(IncomeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeMainActivity_ViewBinding(final IncomeMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description names the field in that error message.
    target.backToolbarTitle = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'backToolbarTitle'", TextView.class);
    target.backToolbarRight = Utils.findRequiredViewAsType(source, R.id.back_toolbar_right, "field 'backToolbarRight'", TextView.class);
    target.backToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'backToolbar'", Toolbar.class);
    // The view is found first and cast afterwards because the same instance is needed both for the
    // field and as the listener target.
    view = Utils.findRequiredView(source, R.id.iv_shouru_xianshi, "field 'ivShouruXianshi' and method 'onViewClicked'");
    target.ivShouruXianshi = Utils.castView(view, R.id.iv_shouru_xianshi, "field 'ivShouruXianshi'", ImageView.class);
    ivShouruXianshiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every clickable view here funnels into
    // the single onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shouru_xianshi_no, "field 'ivShouruXianshiNo' and method 'onViewClicked'");
    target.ivShouruXianshiNo = Utils.castView(view, R.id.iv_shouru_xianshi_no, "field 'ivShouruXianshiNo'", ImageView.class);
    ivShouruXianshiNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZzc = Utils.findRequiredViewAsType(source, R.id.tv_zzc, "field 'tvZzc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btnTx' and method 'onViewClicked'");
    target.btnTx = Utils.castView(view, R.id.btn_tx, "field 'btnTx'", Button.class);
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLjsr = Utils.findRequiredViewAsType(source, R.id.tv_ljsr, "field 'tvLjsr'", TextView.class);
    target.tvJrsr = Utils.findRequiredViewAsType(source, R.id.tv_jrsr, "field 'tvJrsr'", TextView.class);
    target.wodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.wodeRelativeLayout, "field 'wodeRelativeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'rlIncome' and method 'onViewClicked'");
    target.rlIncome = Utils.castView(view, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
    rlIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_settlement has no activity field, only the click method, so this stored view is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_settlement, "method 'onViewClicked'");
    rlSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeMainActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released along with the binding.
    target.backToolbarTitle = null;
    target.backToolbarRight = null;
    target.backToolbar = null;
    target.ivShouruXianshi = null;
    target.ivShouruXianshiNo = null;
    target.tvZzc = null;
    target.btnTx = null;
    target.tvLjsr = null;
    target.tvJrsr = null;
    target.wodeRelativeLayout = null;
    target.rlIncome = null;
    target.rlBank = null;

    // Removing each listener drops the view's reference to the anonymous class, which captured the
    // activity.
    ivShouruXianshiView.setOnClickListener(null);
    ivShouruXianshiView = null;
    ivShouruXianshiNoView.setOnClickListener(null);
    ivShouruXianshiNoView = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    rlSettlementView.setOnClickListener(null);
    rlSettlementView = null;
  }
}
