/*
 * Wires PublishActivity's views to its fields and click handlers: each required view is found
 * under the given root and cast to its field type, and a set of clickable views route debounced
 * clicks to the one onViewClicked method. Some clickable views also fill a field, such as tvBack,
 * tvBtn, rlTop and llAt, while others, such as the picture, topic, service, class, shop, publish
 * and range entries, are bound only for clicks. Every clickable view is also kept in a private
 * field so unbind can remove its listener. unbind nulls the activity's fields, detaches those
 * listeners and throws if called twice.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.hyphenate.easeui.ui.TopicEditText;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Each of these private view fields holds one clickable view found in the constructor. They
   * exist only so unbind can clear that view's click listener.
   */
  private View view2131364610;

  private View view2131364621;

  private View view2131364258;

  private View view2131362943;

  private View view2131362983;

  private View view2131363008;

  private View view2131362999;

  private View view2131362949;

  private View view2131363001;

  private View view2131364250;

  private View view2131364252;

  /**
   * Convenience form that binds against the activity's decor view.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a layout missing any of these ids makes the constructor
   * throw instead of leaving a field null.
   */
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Bound as a plain View, with no cast, because the field is typed View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.rvAttch = Utils.findRequiredViewAsType(source, R.id.rv_attch, "field 'rvAttch'", RecyclerView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The content field is TopicEditText from the EaseUI library, so the view with this id in the
    // layout must be of that type or the cast fails.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TopicEditText.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up once, then used both to fill tvBack and to attach the click handler. The message
    // names both roles for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    view2131364610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBtn is bound the same way as tvBack, filling a field and routing clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    view2131364621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are plain field bindings with no click handling.
    target.viewPublish = Utils.findRequiredViewAsType(source, R.id.view_publish, "field 'viewPublish'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // rlTop gets both a field and a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view2131364258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAt is likewise stored in a field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_at, "field 'llAt' and method 'onViewClicked'");
    target.llAt = Utils.castView(view, R.id.ll_at, "field 'llAt'", LinearLayout.class);
    view2131362943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the clickable views fill no field in the activity. The private field below is
    // their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onViewClicked'");
    view2131362983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the other click-only views, onViewClicked receives the clicked view and has to
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onViewClicked'");
    view2131363008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    view2131362999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    view2131362949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view2131363001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish row and the range row below are also bound only for clicks, each with a private
    // field kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_pulish, "method 'onViewClicked'");
    view2131364250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_range, "method 'onViewClicked'");
    view2131364252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the fields it filled and detaches every listener it set.
   */
  @Override
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a repeated call hits the check above
    // and throws.
    this.target = null;

    // Only fields this binding set are cleared. The click-only views have no activity field to
    // reset.
    target.tagLayout = null;
    target.llContent = null;
    target.viewBottom = null;
    target.rvAttch = null;
    target.rvService = null;
    target.nestedScrollView = null;
    target.etTitle = null;
    target.etContent = null;
    target.clTitle = null;
    target.rootView = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvBack = null;
    target.tvBtn = null;
    target.viewPublish = null;
    target.ivTop = null;
    target.tvTop = null;
    target.rlTop = null;
    target.llAt = null;

    // Removes each debounced listener and drops the reference, so no click can reach the activity
    // after unbind.
    view2131364610.setOnClickListener(null);
    view2131364610 = null;
    view2131364621.setOnClickListener(null);
    view2131364621 = null;
    view2131364258.setOnClickListener(null);
    view2131364258 = null;
    view2131362943.setOnClickListener(null);
    view2131362943 = null;
    view2131362983.setOnClickListener(null);
    view2131362983 = null;
    view2131363008.setOnClickListener(null);
    view2131363008 = null;
    view2131362999.setOnClickListener(null);
    view2131362999 = null;
    view2131362949.setOnClickListener(null);
    view2131362949 = null;
    view2131363001.setOnClickListener(null);
    view2131363001 = null;
    view2131364250.setOnClickListener(null);
    view2131364250 = null;
    view2131364252.setOnClickListener(null);
    view2131364252 = null;
  }
}
