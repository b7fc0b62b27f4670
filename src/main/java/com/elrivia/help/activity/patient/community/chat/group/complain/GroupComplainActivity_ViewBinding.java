/*
 * Connects GroupComplainActivity's annotated fields and click handler to views under a given root.
 * Each id is looked up, cast and assigned to its field, and the title, OK and back views get
 * listeners that call onViewClicked. unbind reverses this and may run only once.
 */
package com.elrivia.help.activity.patient.community.chat.group.complain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class GroupComplainActivity_ViewBinding implements Unbinder {
  private GroupComplainActivity target;

  private View tvTitleView;
  private View btnOkView;
  private View ivBackView;

  @UiThread
  public GroupComplainActivity_ViewBinding(GroupComplainActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupComplainActivity_ViewBinding(final GroupComplainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, so a layout without one of
    // these ids fails here instead of later through a null field.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread runs
    // its re-enable step, in addition to the activity's own click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.recyclerUpload = Utils.findRequiredViewAsType(source, R.id.recycler_upload, "field 'recyclerUpload'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field, only this listener, so just its View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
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
    GroupComplainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvImgCount = null;
    target.recyclerUpload = null;
    target.tvCount = null;
    target.etContent = null;
    target.btnOk = null;

    // Listeners are removed as well as fields, so the views no longer hold listeners that
    // reference the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
