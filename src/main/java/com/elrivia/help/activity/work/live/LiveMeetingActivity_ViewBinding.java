/*
 * Binds the live-meeting screen's list, refresh layout and title to the activity and sends
 * back-button taps to onViewClicked() with no argument. unbind() nulls those fields and the
 * listener, and it throws if it is called a second time.
 */
package com.elrivia.help.activity.work.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveMeetingActivity_ViewBinding implements Unbinder {
  private LiveMeetingActivity target;

  private View ivBackView;

  @UiThread
  public LiveMeetingActivity_ViewBinding(LiveMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMeetingActivity_ViewBinding(final LiveMeetingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the root or holds another view type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back button is held only by this binding, so that unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMeetingActivity target = this.target;
    // A cleared target marks a repeated unbind(), which fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
    target.tvTitle = null;

    // Removing the listener breaks the view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
