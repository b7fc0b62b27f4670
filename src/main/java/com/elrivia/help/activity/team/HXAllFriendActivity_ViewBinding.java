/*
 * Binds the friend-list screen of HXAllFriendActivity. Counters, count, list and empty layouts
 * become plain fields, and four clickable views send their debounced clicks to its single
 * onViewClicked handler. unbind nulls every bound field, removes the four listeners, and can run
 * only once.
 */
package com.elrivia.help.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class HXAllFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private HXAllFriendActivity target;

  /**
   * Held so unbind can remove the listener set on each of these four clickable views.
   */
  private View ivBackView;

  private View llGroupView;

  private View llSearchView;

  private View llFriendAddView;

  /**
   * Defaults the root to the window decor view, which needs the activity's content already set.
   */
  @UiThread
  public HXAllFriendActivity_ViewBinding(HXAllFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HXAllFriendActivity_ViewBinding(final HXAllFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each id is found independently under source, so lookup order does not change the result; any
    // absent id throws with the quoted field name.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets its own debouncing listener, and all of them forward to
    // onViewClicked with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGroup, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = Utils.castView(view, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFriendList and llEmpty are bound without listeners, so clicks on them are not handled
    // here.
    target.llFriendList = Utils.findRequiredViewAsType(source, R.id.llFriendList, "field 'llFriendList'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llFriendAdd, "field 'llFriendAdd' and method 'onViewClicked'");
    target.llFriendAdd = Utils.castView(view, R.id.llFriendAdd, "field 'llFriendAdd'", LinearLayout.class);
    llFriendAddView = view;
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
    // Caching the target before nulling this.target keeps the clearing below working and makes a
    // second call throw IllegalStateException.
    HXAllFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivBack = null;
    target.llGroup = null;
    target.tvCount = null;
    target.llCount = null;
    target.llSearch = null;
    target.llFriendList = null;
    target.llEmpty = null;
    target.llFriendAdd = null;

    // Each listener is removed before its view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llFriendAddView.setOnClickListener(null);
    llFriendAddView = null;
  }
}
