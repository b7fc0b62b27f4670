/*
 * Binds the PatientGroupActivity's back image, info text, group RecyclerView and two
 * RelativeLayout rows from its layout. Clicks on the back, info, add-group and no-data views all
 * go to the same onViewClicked(View), so the activity tells them apart by the passed view's id.
 * The four clickable views are also kept here, so unbind can remove their listeners after clearing
 * the activity's fields. rvGroup is the only view bound without a listener.
 */
package com.elrivia.help.activity.patient.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PatientGroupActivity_ViewBinding implements Unbinder {
  private PatientGroupActivity target;

  private View ivBackView;

  private View ivInfoView;

  private View rlAddgroupView;

  /**
   * Both RelativeLayout rows are clickable, and each is kept here only for listener removal in
   * unbind.
   */
  private View rlNodataView;

  @UiThread
  public PatientGroupActivity_ViewBinding(PatientGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientGroupActivity_ViewBinding(final PatientGroupActivity target, View source) {
    this.target = target;

    View view;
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
    // ivInfo is bound as a TextView; castView throws IllegalStateException if the layout holds
    // another type at that id.
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", TextView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_addgroup, "field 'rlAddgroup' and method 'onViewClicked'");
    target.rlAddgroup = Utils.castView(view, R.id.rl_addgroup, "field 'rlAddgroup'", RelativeLayout.class);
    rlAddgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every view is required, so a layout lacking rl_nodata makes binding throw even on screens
    // that would show data.
    view = Utils.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata' and method 'onViewClicked'");
    target.rlNodata = Utils.castView(view, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    rlNodataView = view;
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
    PatientGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind fails fast at the check above.
    this.target = null;

    target.ivBack = null;
    target.ivInfo = null;
    target.rvGroup = null;
    target.rlAddgroup = null;
    target.rlNodata = null;

    // Removing the listeners releases the activity reference each anonymous listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    rlAddgroupView.setOnClickListener(null);
    rlAddgroupView = null;
    rlNodataView.setOnClickListener(null);
    rlNodataView = null;
  }
}
