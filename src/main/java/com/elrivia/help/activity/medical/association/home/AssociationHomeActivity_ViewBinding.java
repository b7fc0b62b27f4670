/*
 * Binds the views of an association home layout to the fields of AssociationHomeActivity and
 * connects four click targets to its handler methods, following ButterKnife's Unbinder contract.
 * The constructor looks up each bound id under a root view and casts it to the field's declared
 * type. It also keeps its own reference to every view that gets a listener. unbind() reverses
 * this: it nulls the activity's view fields, detaches those listeners, and may succeed only once.
 * Binding has to happen after the activity's layout is set, because every lookup here is required.
 */
package com.elrivia.help.activity.medical.association.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.view.FunctionViewNew;
import com.elrivia.help.view.CommentTabLayout;
import com.elrivia.help.view.OvalImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AssociationHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private AssociationHomeActivity target;

  /**
   * This field and the three below hold the views that received click listeners. They are kept
   * apart from the activity's fields so that unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View appBarLayoutView;

  private View viewPublishView;

  private View tvStatusView;

  private View llLoadmoreView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window. The content
   * view must already be set, or the required lookups fail.
   */
  public AssociationHomeActivity_ViewBinding(AssociationHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is missing
   * under source. castView throws when the view found is not of the requested class. A layout
   * without one of these ids therefore fails here instead of leaving a null field behind.
   */
  public AssociationHomeActivity_ViewBinding(final AssociationHomeActivity target, View source) {
    this.target = target;

    // Holds the uncast view of each click-bound id, which is needed both for the cast into the
    // field and for attaching the listener.
    View view;
    target.clMaHeader = Utils.findRequiredViewAsType(source, R.id.clMaHeader, "field 'clMaHeader'", ConstraintLayout.class);
    target.oivHead = Utils.findRequiredViewAsType(source, R.id.oiv_head, "field 'oivHead'", OvalImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    target.viewFunction = Utils.findRequiredViewAsType(source, R.id.view_function, "field 'viewFunction'", FunctionViewNew.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommentTabLayout.class);
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
    // The description names both the field and the handler, so a failed lookup reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout' and method 'onViewClicked'");
    target.appBarLayout = Utils.castView(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    appBarLayoutView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches the listener. DebouncingOnClickListener filters clicks that arrive in quick
    // succession before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This binding calls the no-argument onViewClicked, while the publish and status views
        // call the overload that receives the clicked view.
        target.onViewClicked();
      }
    });
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish' and method 'onViewClicked'");
    target.viewPublish = Utils.castView(view, R.id.view_publish, "field 'viewPublish'", ImageView.class);
    viewPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler can tell the publish view from the
        // status view.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    // The cast class must match the view class the layout uses for this id, or castView throws at
    // bind time.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", ConstraintLayout.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
    target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tvPostNum'", TextView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", ConstraintLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // The load-more row is routed to onMorePostClick rather than to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_loadmore, "field 'llLoadmore' and method 'onMorePostClick'");
    target.llLoadmore = Utils.castView(view, R.id.ll_loadmore, "field 'llLoadmore'", LinearLayout.class);
    llLoadmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMorePostClick();
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvTitleUser = Utils.findRequiredViewAsType(source, R.id.tv_title_user, "field 'tvTitleUser'", TextView.class);
    target.ivGroupUser = Utils.findRequiredViewAsType(source, R.id.iv_group_user, "field 'ivGroupUser'", ImageView.class);
    target.tvGroupNumUser = Utils.findRequiredViewAsType(source, R.id.tv_group_num_user, "field 'tvGroupNumUser'", TextView.class);
    target.llGroupUser = Utils.findRequiredViewAsType(source, R.id.ll_group_user, "field 'llGroupUser'", ConstraintLayout.class);
    target.ivPostUser = Utils.findRequiredViewAsType(source, R.id.iv_post_user, "field 'ivPostUser'", ImageView.class);
    target.tvPostNumUser = Utils.findRequiredViewAsType(source, R.id.tv_post_num_user, "field 'tvPostNumUser'", TextView.class);
    target.llPostUser = Utils.findRequiredViewAsType(source, R.id.ll_post_user, "field 'llPostUser'", ConstraintLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Bound as a plain View, so no cast happens and any view class with this id is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes any later call throw
    // at the null check.
    AssociationHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected once the window is gone, even
    // if the activity object is still referenced.
    target.clMaHeader = null;
    target.oivHead = null;
    target.ivBackground = null;
    target.tvTitle = null;
    target.clView = null;
    target.viewFunction = null;
    target.rvTop = null;
    target.ctlTab = null;
    target.viewBanner = null;
    target.appBarLayout = null;
    target.clInfo = null;
    target.viewPublish = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvStatus = null;
    target.ivGroup = null;
    target.tvGroupNum = null;
    target.llGroup = null;
    target.ivPost = null;
    target.tvPostNum = null;
    target.llPost = null;
    target.tvMore = null;
    target.llLoadmore = null;
    target.flContainer = null;
    target.ivHead = null;
    target.tvTitleUser = null;
    target.ivGroupUser = null;
    target.tvGroupNumUser = null;
    target.llGroupUser = null;
    target.ivPostUser = null;
    target.tvPostNumUser = null;
    target.llPostUser = null;
    target.smartRefresh = null;
    target.viewStatus = null;

    // Listeners are removed before the views are dropped. Otherwise each view would keep its
    // anonymous listener, and through it the activity, reachable.
    appBarLayoutView.setOnClickListener(null);
    appBarLayoutView = null;
    viewPublishView.setOnClickListener(null);
    viewPublishView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    llLoadmoreView.setOnClickListener(null);
    llLoadmoreView = null;
  }
}
