/*
 * Butter Knife binding for CommitteeActivity. The constructor looks up the recycler, title and
 * refresh layout, and sets a debouncing click listener on ivBack that calls onViewClicked to
 * finish the screen. unbind nulls those fields, removes the listener and may run only once.
 */
package com.elrivia.help.activity.medical.association.committee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommitteeActivity_ViewBinding implements Unbinder {
  private CommitteeActivity target;

  /**
   * Keeps the ivBack view so unbind can remove its click listener.
   */
  private View view7f0a0332;

  public CommitteeActivity_ViewBinding(CommitteeActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CommitteeActivity_ViewBinding(final CommitteeActivity target, View source) {
    this.target = target;

    View view;
    target.rvCommittee = Utils.findRequiredViewAsType(source, R.id.rv_committee, "field 'rvCommittee'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0a0332 = view;
    // Debouncing drops rapid repeat taps, so the back icon calls finish once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommitteeActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommittee = null;
    target.tvTitle = null;
    target.refresh = null;

    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
