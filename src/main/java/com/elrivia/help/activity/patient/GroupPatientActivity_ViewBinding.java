/*
 * Binds GroupPatientActivity's ivBack, tvTitle, tvBtn, recyclerView, llEmpty, smartRefresh and
 * llSearch views to its fields. Taps on ivBack, tvBtn and llSearch go to the single onViewClicked
 * method, which receives the tapped view so it can tell them apart. The binding holds the activity
 * in target until unbind, which clears all seven fields and detaches the three listeners it kept
 * references to.
 */
package com.elrivia.help.activity.patient;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupPatientActivity_ViewBinding implements Unbinder {
  private GroupPatientActivity target;

  /**
   * ivBackView, tvBtnView and llSearchView keep the clickable views themselves, so unbind can
   * remove their listeners even after the activity's fields are nulled.
   */
  private View ivBackView;

  private View tvBtnView;

  private View llSearchView;

  @UiThread
  public GroupPatientActivity_ViewBinding(GroupPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPatientActivity_ViewBinding(final GroupPatientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks the id; castView then throws if the view is not an ImageView.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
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
    GroupPatientActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBtn = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.smartRefresh = null;
    target.llSearch = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so these
    // views no longer hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
