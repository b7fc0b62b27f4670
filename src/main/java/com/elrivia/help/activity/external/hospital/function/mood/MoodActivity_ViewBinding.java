/*
 * Binds MoodActivity's view fields to views in the layout by id. It routes ivBack clicks to
 * onViewClicked through a debouncing listener. The one-argument constructor binds against the
 * activity window's decor view. unbind clears every bound field and the click listener, and it may
 * run only once.
 */
package com.elrivia.help.activity.external.hospital.function.mood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoodActivity_ViewBinding implements Unbinder {
  private MoodActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View ivBackView;

  public MoodActivity_ViewBinding(MoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoodActivity_ViewBinding(final MoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and method in that error.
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
    target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoodActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mntCalendar = null;
    target.smartRefresh = null;
    target.rv = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
