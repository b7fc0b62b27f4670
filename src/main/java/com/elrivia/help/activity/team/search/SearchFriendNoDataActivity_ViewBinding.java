/*
 * Connects the ivBack view of SearchFriendNoDataActivity to its onViewClicked method through a
 * debouncing click listener, and removes that link in unbind.
 */
package com.elrivia.help.activity.team.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SearchFriendNoDataActivity_ViewBinding implements Unbinder {
  private SearchFriendNoDataActivity target;

  private View view7f0a0332;

  public SearchFriendNoDataActivity_ViewBinding(SearchFriendNoDataActivity target) {
    // The one-argument form binds against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendNoDataActivity_ViewBinding(final SearchFriendNoDataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if ivBack is absent from the source view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
