/*
 * Binds the widgets of GroupCreateType1Activity. Nine plain fields cover a title, search view,
 * side bar, two list views, an empty layout, a search container, the dialog text and the
 * select-all label. The start, back, search-empty and select-all icon views also get debounced
 * click listeners that call its onViewClicked. Every lookup is required, so any id absent from the
 * layout throws at construction. unbind nulls all thirteen fields and the four held views, and can
 * run only once.
 */
package com.elrivia.help.activity.team.groupchat;

import android.view.View;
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
import com.elrivia.help.view.SearchView;

public class GroupCreateType1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as released.
   */
  private GroupCreateType1Activity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View tvStartView;

  private View ivBackView;

  private View llSearchEmptyView;

  private View ivSelectAllView;

  /**
   * Roots the search at the window decor view, so the activity's layout must already be set.
   */
  @UiThread
  public GroupCreateType1Activity_ViewBinding(GroupCreateType1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCreateType1Activity_ViewBinding(final GroupCreateType1Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id search_plate differs from the field name. The cast requires the
    // com.elrivia.help.view.SearchView type, not the platform one.
    target.searchPlate = Utils.findRequiredViewAsType(source, R.id.search_plate, "field 'searchPlate'", SearchView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", ListView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    // llSearchEmpty is both bound and clickable, so its view is also held for listener removal.
    view = Utils.findRequiredView(source, R.id.llSearchEmpty, "field 'llSearchEmpty' and method 'onViewClicked'");
    target.llSearchEmpty = Utils.castView(view, R.id.llSearchEmpty, "field 'llSearchEmpty'", LinearLayout.class);
    llSearchEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // The select-all icon forwards to the same onViewClicked. tvSelectAll next to it is bound
    // without a listener, so only the icon reacts here.
    view = Utils.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the clearing below working after this.target is nulled, and a repeat
    // call throws.
    GroupCreateType1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStart = null;
    target.ivBack = null;
    target.searchPlate = null;
    target.llEmpty = null;
    target.sideBar = null;
    target.sortListView = null;
    target.llSearch = null;
    target.llSearchEmpty = null;
    target.searchListView = null;
    target.dialog = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;

    // Each of the four listeners is removed, then its held view is dropped.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchEmptyView.setOnClickListener(null);
    llSearchEmptyView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
  }
}
