/*
 * Connects a CommunityFragment to the views under a given root: the constructor looks each view up
 * by id and stores it in the fragment's fields. Taps on the load-more row, the publish view and
 * the title block are routed to the fragment's onViewClicked. unbind undoes this by clearing those
 * fields and the three click listeners. It may be called only once per binding, since a second
 * call finds no target and throws.
 */
package com.elrivia.help.fragment.main.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.CommentTabLayout;
import com.elrivia.help.view.OvalImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; its null state is how a repeated
   * unbind is detected.
   */
  private CommunityFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View viewLoadmore;

  private View viewPublishClick;

  private View viewTitleClick;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under the source or the view has another
    // type; the quoted text names the field in that error message.
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommentTabLayout.class);
    target.ctlSubtab = Utils.findRequiredViewAsType(source, R.id.ctl_subtab, "field 'ctlSubtab'", CommentTabLayout.class);
    target.rvChatGroup = Utils.findRequiredViewAsType(source, R.id.rv_chatgroup, "field 'rvChatGroup'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tvPostNum'", TextView.class);
    target.viewDividerChat = Utils.findRequiredView(source, R.id.view_divider_chat, "field 'viewDividerChat'");
    // This view is both stored as a field and given a click handler, so the description mentions
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_loadmore, "field 'llLoadmore' and method 'onViewClicked'");
    target.llLoadmore = Utils.castView(view, R.id.ll_loadmore, "field 'llLoadmore'", LinearLayout.class);
    viewLoadmore = view;
    // Clicks are debounced and then passed on with the tapped view, so onViewClicked must tell the
    // three sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish' and method 'onViewClicked'");
    target.viewPublish = view;
    viewPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_title, "field 'clTitle' and method 'onViewClicked'");
    target.clTitle = Utils.castView(view, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    viewTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // Copying and clearing the target first means a second call throws at once instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTab = null;
    target.ctlSubtab = null;
    target.rvChatGroup = null;
    target.smartRefresh = null;
    target.rvPost = null;
    target.viewBanner = null;
    target.llInfo = null;
    target.ivCommunity = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvGroupNum = null;
    target.tvPostNum = null;
    target.viewDividerChat = null;
    target.llLoadmore = null;
    target.viewPublish = null;
    target.clTitle = null;
    target.appBarLayout = null;

    viewLoadmore.setOnClickListener(null);
    viewLoadmore = null;
    viewPublishClick.setOnClickListener(null);
    viewPublishClick = null;
    viewTitleClick.setOnClickListener(null);
    viewTitleClick = null;
  }
}
