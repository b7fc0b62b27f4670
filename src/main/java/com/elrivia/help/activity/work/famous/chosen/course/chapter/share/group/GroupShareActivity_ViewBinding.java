/*
 * Finds GroupShareActivity's tab layout, list and count views and assigns them to its fields.
 * Clicks on the back and search views go to onViewClicked through debouncing listeners. The
 * one-argument constructor searches the window's decor view. unbind may run only once; it nulls
 * the fields and removes both listeners.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.CommentTabLayout;

public class GroupShareActivity_ViewBinding implements Unbinder {
  private GroupShareActivity target;

  private View ivBackView;

  private View llSearchView;

  public GroupShareActivity_ViewBinding(GroupShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupShareActivity_ViewBinding(final GroupShareActivity target, View source) {
    this.target = target;

    View view;
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommentTabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // ivBack and llSearch are looked up only to attach listeners. The activity has no fields for
    // them, so this class keeps the references that unbind needs.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupShareActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTab = null;
    target.rv = null;
    target.tvCount = null;

    // Detaching the listeners drops their reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
