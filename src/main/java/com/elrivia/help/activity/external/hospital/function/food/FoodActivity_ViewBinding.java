/*
 * Connects FoodActivity to its layout. Each annotated field is looked up by id under the given
 * root and cast to its declared type, and the back and analyze views get listeners that forward to
 * onViewClicked. The one-argument constructor uses the window's decor view as root. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.elrivia.help.activity.external.hospital.function.food;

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

public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  /**
   * Held so unbind can detach the back button's listener.
   */
  private View view7f0a0332;

  private View view7f0a0afa;

  public FoodActivity_ViewBinding(FoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodActivity_ViewBinding(final FoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, before the activity's own
    // click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
    target.tvTodaySuggestObtain = Utils.findRequiredViewAsType(source, R.id.tvTodaySuggestObtain, "field 'tvTodaySuggestObtain'", TextView.class);
    target.tvTodayObtain = Utils.findRequiredViewAsType(source, R.id.tvTodayObtain, "field 'tvTodayObtain'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAnalyze, "field 'tvAnalyze' and method 'onViewClicked'");
    target.tvAnalyze = Utils.castView(view, R.id.tvAnalyze, "field 'tvAnalyze'", TextView.class);
    view7f0a0afa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mntCalendar = null;
    target.tvTodaySuggestObtain = null;
    target.tvTodayObtain = null;
    target.smartRefresh = null;
    target.rv = null;
    target.tvAnalyze = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0afa.setOnClickListener(null);
    view7f0a0afa = null;
  }
}
