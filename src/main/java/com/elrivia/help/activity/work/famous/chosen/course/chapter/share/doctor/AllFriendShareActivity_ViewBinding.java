/*
 * Connects the views of AllFriendShareActivity's screen to its fields and sends clicks on five of
 * them (ivBack, ivAdd, llSearch, llFriendAdd, llGroup) to the activity's single onViewClicked
 * method. The two-argument constructor does every lookup against a given root view. The
 * one-argument form uses the activity window's decor view as that root. unbind undoes the work
 * exactly once: it nulls the activity's view fields and detaches the click listeners through the
 * five stored view references.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.doctor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.adapter.py.SideBar;

public class AllFriendShareActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields. It is set to null during unbind, and that
   * is how a repeated unbind is detected.
   */
  private AllFriendShareActivity target;

  /**
   * This and the next four fields are kept only so that unbind can remove the click listener from
   * the same view instance. Views that get no listener are not stored here.
   */
  private View ivBackView;

  private View ivAddView;

  private View llSearchView;

  private View llFriendAddView;

  private View llGroupView;

  /**
   * Looks up every view in the whole window's decor view, so the activity's content layout must
   * already be set when this runs.
   */
  public AllFriendShareActivity_ViewBinding(AllFriendShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllFriendShareActivity_ViewBinding(final AllFriendShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards one to
    // onViewClicked. All five clickable views share that one handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept by this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFriendAdd, "field 'llFriendAdd' and method 'onViewClicked'");
    target.llFriendAdd = Utils.castView(view, R.id.llFriendAdd, "field 'llFriendAdd'", LinearLayout.class);
    llFriendAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGroup, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = Utils.castView(view, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound without listeners, so unbind only has to null them on the
    // activity.
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
    target.flFriendList = Utils.findRequiredViewAsType(source, R.id.flFriendList, "field 'flFriendList'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllFriendShareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAdd = null;
    target.tvTitle = null;
    target.llSearch = null;
    target.tvNum = null;
    target.llFriendAdd = null;
    target.llGroup = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.llEmpty = null;
    target.tvCount = null;
    target.llCount = null;
    target.flFriendList = null;

    // Removing each listener drops the listener's reference to the activity before the stored view
    // reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llFriendAddView.setOnClickListener(null);
    llFriendAddView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
  }
}
