/*
 * Fills the activity's annotated view fields with views found by id under a root view, and wires
 * the back button to onViewClicked through a debouncing click listener. The single-argument
 * constructor uses the window's decor view, so it must run after the content layout has been set.
 * unbind nulls every field and removes the listener; calling it a second time throws
 * IllegalStateException.
 */
package com.elrivia.help.activity.external.hospital.function.discomfort;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscomfortActivity_ViewBinding implements Unbinder {
  private DiscomfortActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View ivBackClick;

  @UiThread
  public DiscomfortActivity_ViewBinding(DiscomfortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscomfortActivity_ViewBinding(final DiscomfortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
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
  @CallSuper
  public void unbind() {
    DiscomfortActivity target = this.target;
    // Clearing target first makes any repeat call to unbind fail here, instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mntCalendar = null;
    target.smartRefresh = null;
    target.rv = null;

    // Removing the listener stops a late click from calling onViewClicked after the fields have
    // been nulled.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
