/*
 * Binds SelectOfficeActivity's six view fields to views found by id under a root view, using
 * ButterKnife's helpers, and nulls them again in unbind. No click handlers are attached.
 */
package com.veltaren.select;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SelectOfficeActivity_ViewBinding implements Unbinder {
  private SelectOfficeActivity target;

  public SelectOfficeActivity_ViewBinding(SelectOfficeActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOfficeActivity_ViewBinding(SelectOfficeActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent or the view has another type;
    // tv_title is read from the id tv_titile as spelled.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectOfficeActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.lv_menu = null;
    target.lv_home = null;
    target.tv_title = null;
    target.et_search = null;
  }
}
