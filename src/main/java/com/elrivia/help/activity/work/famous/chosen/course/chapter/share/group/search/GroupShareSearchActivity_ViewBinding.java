/*
 * Binds the search bar and RecyclerView fields of GroupShareSearchActivity to views found by id,
 * and clears them on unbind. Binding from an activity searches its window's decor view, and a
 * missing or wrongly typed view makes findRequiredViewAsType fail during construction.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;

public class GroupShareSearchActivity_ViewBinding implements Unbinder {
  private GroupShareSearchActivity target;

  public GroupShareSearchActivity_ViewBinding(GroupShareSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupShareSearchActivity_ViewBinding(GroupShareSearchActivity target, View source) {
    this.target = target;

    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupShareSearchActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusSearchBar = null;
    target.rv = null;
  }
}
