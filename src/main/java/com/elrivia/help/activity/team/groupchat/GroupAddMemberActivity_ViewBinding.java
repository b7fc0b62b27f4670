/*
 * Binds GroupAddMemberActivity's views to its fields and sends clicks on four of them to
 * onViewClicked. These are the sorted contact list with its side index and overlay text, the
 * select-all controls, and the search box with its own result list and empty state. The
 * constructor finds each id under the source view and checks its type. The views that get
 * listeners are saved so that unbind can remove the listeners, after nulling the activity's
 * fields. unbind may be called once.
 */
package com.elrivia.help.activity.team.groupchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.view.SearchView;

public class GroupAddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that makes a repeated unbind throw.
   */
  private GroupAddMemberActivity target;

  private View ivBackView;

  private View tvAddView;

  private View ivSelectAllView;

  private View llSearchEmptyView;

  public GroupAddMemberActivity_ViewBinding(GroupAddMemberActivity target) {
    // Uses the window's decor view so that lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAddMemberActivity_ViewBinding(final GroupAddMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView. Either failure aborts construction.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    // The sorted list and the search result list are separate ListViews, bound at sortListView and
    // searchListView.
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // SideBar is the project's own view type, and the typed lookup requires the view at this id to
    // be one.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    // The layout id is search_plate and the field is searchPlate, and the view must be the
    // project's SearchView.
    target.searchPlate = Utils.findRequiredViewAsType(source, R.id.search_plate, "field 'searchPlate'", SearchView.class);
    // llSearchEmpty is a clickable container, so its click also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.llSearchEmpty, "field 'llSearchEmpty' and method 'onViewClicked'");
    target.llSearchEmpty = Utils.castView(view, R.id.llSearchEmpty, "field 'llSearchEmpty'", LinearLayout.class);
    llSearchEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupAddMemberActivity target = this.target;
    // A second unbind throws an IllegalStateException here rather than failing later on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirteen fields assigned in the constructor is cleared. A field added there
    // needs a matching line in this list.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.llEmpty = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.searchPlate = null;
    target.llSearchEmpty = null;
    target.searchListView = null;
    target.llSearch = null;

    // Detaching the listeners drops the references from the views to the activity, which the
    // listener classes captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    llSearchEmptyView.setOnClickListener(null);
    llSearchEmptyView = null;
  }
}
