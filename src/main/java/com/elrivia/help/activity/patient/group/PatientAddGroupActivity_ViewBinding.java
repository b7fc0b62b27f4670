/*
 * Attaches the PatientAddGroupActivity's back image, title, info text, delete text, group-name
 * field and member RecyclerView from the layout. It also wires debounced clicks on the back, info
 * and delete views into the activity. The constructor must run on the UI thread once the layout is
 * in place. unbind nulls the six fields, removes the three listeners, and throws if the binding
 * was already cleared.
 */
package com.elrivia.help.activity.patient.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PatientAddGroupActivity_ViewBinding implements Unbinder {
  private PatientAddGroupActivity target;

  private View ivBackView;

  private View ivInfoView;

  private View tvDeleteView;

  @UiThread
  public PatientAddGroupActivity_ViewBinding(PatientAddGroupActivity target) {
    // Looks the ids up under the window's decor view, so they must all be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAddGroupActivity_ViewBinding(final PatientAddGroupActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
    // ivInfo is bound as a TextView; castView throws IllegalStateException if the view at
    // R.id.ivInfo is of another type.
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", TextView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike back and info, a delete click calls the no-argument onViewClicked overload, so
        // that overload handles delete and never sees which view fired.
        target.onViewClicked();
      }
    });
    target.etGroupname = Utils.findRequiredViewAsType(source, R.id.et_groupname, "field 'etGroupname'", EditText.class);
    // Every lookup here is required, so a layout without et_groupname or rv_member fails the whole
    // binding.
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAddGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivInfo = null;
    target.tvDelete = null;
    target.etGroupname = null;
    target.rvMember = null;

    // Each listener holds the activity through the captured target, so it is removed here along
    // with the stored view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
