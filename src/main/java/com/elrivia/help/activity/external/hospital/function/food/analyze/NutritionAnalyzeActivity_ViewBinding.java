/*
 * Connects the activity to its layout: it looks up each annotated view by id under a root view,
 * casts it and assigns it to the activity's field. The back and date views get click listeners
 * that forward to onViewClicked. unbind reverses all of this exactly once, clearing the fields and
 * listeners so the views stop holding the activity.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.ShowHideView;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.github.mikephil.charting.charts.PieChart;

public class NutritionAnalyzeActivity_ViewBinding implements Unbinder {
  private NutritionAnalyzeActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View ivBackClick;

  private View llDateClick;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public NutritionAnalyzeActivity_ViewBinding(NutritionAnalyzeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NutritionAnalyzeActivity_ViewBinding(final NutritionAnalyzeActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field and method if the layout lacks this id. The
    // cast helper likewise fails if the view is of the wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // applies its own check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
    view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
    llDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.nuPieChart = Utils.findRequiredViewAsType(source, R.id.nuPieChart, "field 'nuPieChart'", PieChart.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rvOther, "field 'rvOther'", RecyclerView.class);
    target.showHideView = Utils.findRequiredViewAsType(source, R.id.showHideView, "field 'showHideView'", ShowHideView.class);
    target.clList = Utils.findRequiredViewAsType(source, R.id.clList, "field 'clList'", ConstraintLayout.class);
    target.clOther = Utils.findRequiredViewAsType(source, R.id.clOther, "field 'clOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NutritionAnalyzeActivity target = this.target;
    // Nulling target first makes any second call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mntCalendar = null;
    target.llDate = null;
    target.tvDate = null;
    target.nuPieChart = null;
    target.rvMain = null;
    target.rvOther = null;
    target.showHideView = null;
    target.clList = null;
    target.clOther = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llDateClick.setOnClickListener(null);
    llDateClick = null;
  }
}
