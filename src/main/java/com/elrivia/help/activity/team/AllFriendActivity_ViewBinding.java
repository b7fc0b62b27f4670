/*
 * Wires the views of AllFriendActivity into that activity's fields and routes clicks on five of
 * them to its onViewClicked handler, then undoes all of it in unbind. The two-argument constructor
 * looks up each id under a root view, casts it to the field's widget type, and keeps a private
 * reference to every clickable view so unbind can detach its listener. Because every lookup is
 * required, the activity's layout must already be in place. unbind may run only once.
 */
package com.elrivia.help.activity.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.adapter.py.SideBar;

public class AllFriendActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is what makes a second unbind fail.
   */
  private AllFriendActivity target;

  /**
   * Clickable views are kept here so unbind can remove the listeners set on them; the target's own
   * fields are cleared separately.
   */
  private View ivBackView;

  private View ivAddView;

  private View llGroupView;

  private View llFriendAddView;

  private View llSearchView;

  /**
   * Uses the activity window's decor view as the search root, so every id must be present
   * somewhere in the activity's current layout.
   */
  @UiThread
  public AllFriendActivity_ViewBinding(AllFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFriendActivity_ViewBinding(final AllFriendActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view between lookup, cast and listener setup.
    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field and
    // method in the message, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view gets its own debouncing listener that passes the clicked view to the
    // same onViewClicked, so the handler must tell sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling go straight through findRequiredViewAsType, which looks up and
    // casts in one step.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llGroup, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = Utils.castView(view, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFriendAdd, "field 'llFriendAdd' and method 'onViewClicked'");
    target.llFriendAdd = Utils.castView(view, R.id.llFriendAdd, "field 'llFriendAdd'", LinearLayout.class);
    llFriendAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.flFriendList = Utils.findRequiredViewAsType(source, R.id.flFriendList, "field 'flFriendList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled. The clearing below still
    // reaches the activity, while any later unbind call hits the null check and throws.
    AllFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAdd = null;
    target.llCount = null;
    target.llEmpty = null;
    target.llGroup = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.llFriendAdd = null;
    target.llSearch = null;
    target.tvNum = null;
    target.flFriendList = null;

    // Listeners are detached so they no longer reference the activity after unbinding; each held
    // view is then dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llFriendAddView.setOnClickListener(null);
    llFriendAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
