/*
 * Looks up JkfwMainNoActivity's title, title row, list, button and back icon, stores them in the
 * activity's fields, and routes clicks on llTitle, tvBtn and ivBack to onViewClicked. Each lookup
 * throws if the id is missing or the view has another type, so the layout must hold all five;
 * unbind undoes it once.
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

public class JkfwMainNoActivity_ViewBinding implements Unbinder {
  private JkfwMainNoActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove its listener.
   */
  private View llTitleView;

  private View tvBtnView;

  private View ivBackView;

  @UiThread
  public JkfwMainNoActivity_ViewBinding(JkfwMainNoActivity target) {
    // Searches from the decor view, so it belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkfwMainNoActivity_ViewBinding(final JkfwMainNoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle' and method 'onViewClicked'");
    // castView checks the found view is a LinearLayout and throws with the field name if not.
    target.llTitle = Utils.castView(view, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView gets no click listener, so it has no entry among the stored views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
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
    JkfwMainNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitle = null;
    target.recyclerView = null;
    target.tvBtn = null;
    target.ivBack = null;

    // Listeners are removed as well as fields cleared, since each listener refers to target and
    // the views may outlive the binding.
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
