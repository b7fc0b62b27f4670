/*
 * Connects each of the activity's eleven view fields to its view by ID inside a source view, and
 * releases them again on unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup requires the view to exist and to have the declared type, and reports the
 * field name if it does not. unbind nulls every field and the target, so calling it a second time
 * throws.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.OvalImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Delegates with the decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the package-visible fields; this is why those fields in the activity
   * cannot be private.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.oivHead = Utils.findRequiredViewAsType(source, R.id.oiv_head, "field 'oivHead'", OvalImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopic = null;
    target.toolbar = null;
    target.abl = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvCount = null;
    target.tvName = null;
    target.refresh = null;
    target.oivHead = null;
    target.tv1 = null;
    target.ivBackground = null;
  }
}
