/*
 * Binds the personal homepage activity's view fields to views found by id in a layout, and clears
 * them again. The two-argument constructor looks up each required view under the given source,
 * casts it to the declared type and assigns it straight into the activity's package-visible
 * fields. The one-argument constructor uses the window's decor view as that source. unbind() then
 * detaches the target and nulls every field, so it can succeed only once per binding.
 */
package com.elrivia.help.activity.homepage;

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

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private PersonalHomepageActivity target;

  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // Searches from the decor view, so the activity's content layout must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.oivHead = Utils.findRequiredViewAsType(source, R.id.oiv_head, "field 'oivHead'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a second unbind call
    // reaches the null check and throws.
    PersonalHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released with the layout instead of being held
    // by the activity.
    target.ivBackground = null;
    target.oivHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvInfo = null;
    target.tvArticle = null;
    target.tvFocus = null;
    target.tvFans = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.abl = null;
    target.recycler = null;
    target.refresh = null;
  }
}
