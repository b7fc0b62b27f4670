/*
 * Binds MineCoursesActivity's title, a TitleButtonView, a recycler and a SmartRefreshLayout, and
 * routes back-icon clicks to onViewClicked. The back icon gets no field on the activity; only
 * ivBackView keeps it, so unbind can remove its listener.
 */
package com.elrivia.help.activity.work.course.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCoursesActivity_ViewBinding implements Unbinder {
  private MineCoursesActivity target;

  private View ivBackView;

  @UiThread
  public MineCoursesActivity_ViewBinding(MineCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCoursesActivity_ViewBinding(final MineCoursesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleButtonView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The description names only the method, so an absent ivBack is reported as needed for
    // onViewClicked; the view is never cast because no typed field receives it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    MineCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbv = null;
    target.recycler = null;
    target.refresh = null;

    // Four fields are cleared above but only one listener exists, matching the single
    // setOnClickListener call in the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
