/*
 * Binds the work screen's views into a WorkFragment's fields and routes taps on six text views to
 * the fragment's onViewClicked. The constructor looks up each view by id in source, so a layout
 * that lacks any of them fails at bind time rather than later. References to the six tappable
 * views are kept here so that unbind can detach their listeners. Construct it once the fragment's
 * view exists, and call unbind exactly once when that view goes away.
 */
package com.elrivia.help.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.university.LiveUnitView;
import com.elrivia.help.view.WorkTitleView;
import com.youth.banner.Banner;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  private WorkFragment target;

  /**
   * The six View fields exist only so unbind can remove the click listeners; three of them (reply,
   * community-all, famous) have no matching field on the fragment at all.
   */
  private View tvTaskAllView;

  private View tvConsultationView;

  private View tvConsultationOrdersView;

  private View tvReplyView;

  private View tvCommunityAllView;

  private View tvFamousView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has another class, so the description strings matter only in that
    // error.
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.workTitle, "field 'workTitle'", WorkTitleView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvCount = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rvCount'", RecyclerView.class);
    // This view serves both a field and a click handler, so it is looked up once untyped, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_task_all, "field 'tvTaskAll' and method 'onViewClicked'");
    target.tvTaskAll = Utils.castView(view, R.id.tv_task_all, "field 'tvTaskAll'", TextView.class);
    tvTaskAllView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once; the handler tells the views apart by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
    target.llCommunity = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    target.liveUnit = Utils.findRequiredViewAsType(source, R.id.liveUnit, "field 'liveUnit'", LiveUnitView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.vpService = Utils.findRequiredViewAsType(source, R.id.vp_service, "field 'vpService'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = Utils.castView(view, R.id.tv_consultation, "field 'tvConsultation'", TextView.class);
    tvConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consultation_orders, "field 'tvConsultationOrders' and method 'onViewClicked'");
    target.tvConsultationOrders = Utils.castView(view, R.id.tv_consultation_orders, "field 'tvConsultationOrders'", TextView.class);
    tvConsultationOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, with no fragment field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_all, "method 'onViewClicked'");
    tvCommunityAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_famous, "method 'onViewClicked'");
    tvFamousView = view;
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
    WorkFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment reference is dropped even if a later step throws.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding the old view tree; any use of
    // these fields after unbind sees null.
    target.workTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvHospital = null;
    target.banner = null;
    target.rvCount = null;
    target.tvTaskAll = null;
    target.rvTask = null;
    target.rvCommunity = null;
    target.llCommunity = null;
    target.liveUnit = null;
    target.llService = null;
    target.vpService = null;
    target.tvConsultation = null;
    target.tvConsultationOrders = null;

    // Removing each listener breaks the link from the view back to the fragment that runs through
    // the anonymous listener class.
    tvTaskAllView.setOnClickListener(null);
    tvTaskAllView = null;
    tvConsultationView.setOnClickListener(null);
    tvConsultationView = null;
    tvConsultationOrdersView.setOnClickListener(null);
    tvConsultationOrdersView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    tvCommunityAllView.setOnClickListener(null);
    tvCommunityAllView = null;
    tvFamousView.setOnClickListener(null);
    tvFamousView = null;
  }
}
