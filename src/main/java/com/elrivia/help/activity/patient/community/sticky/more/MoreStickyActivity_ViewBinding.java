/*
 * Connects MoreStickyActivity to its layout. The constructor looks up the title, list and refresh
 * views by ID, stores them in the activity's fields and attaches a debounced click listener to the
 * back button that calls onViewClicked. unbind reverses this by nulling the fields and removing
 * the listener.
 */
package com.elrivia.help.activity.patient.community.sticky.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreStickyActivity_ViewBinding implements Unbinder {
  private MoreStickyActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view7f0a0332;

  public MoreStickyActivity_ViewBinding(MoreStickyActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MoreStickyActivity_ViewBinding(final MoreStickyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreStickyActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;
    target.refresh = null;

    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
