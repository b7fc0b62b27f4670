/*
 * Connects a SugarActivity to its layout. The constructor looks up each required view by id, casts
 * it, and stores it in the activity's field. It also wires ivBack and llDate to onViewClicked
 * through debouncing click listeners. unbind reverses all of this by clearing the fields and
 * removing both listeners, and it may run only once.
 */
package com.elrivia.help.activity.external.hospital.function.sugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.flyco.tablayout.SegmentTabLayout;

public class SugarActivity_ViewBinding implements Unbinder {
  private SugarActivity target;

  private View ivBackView;

  private View llDateView;

  public SugarActivity_ViewBinding(SugarActivity target) {
    // When no root view is given, lookups start from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SugarActivity_ViewBinding(final SugarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The two clickable views are kept in their own fields so that unbind can detach their
    // listeners after the activity fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SegmentTabLayout.class);
    target.tvTotalData = Utils.findRequiredViewAsType(source, R.id.tvTotalData, "field 'tvTotalData'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tvHigh, "field 'tvHigh'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tvLow, "field 'tvLow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SugarActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tl = null;
    target.tvTotalData = null;
    target.tvNormal = null;
    target.tvHigh = null;
    target.tvLow = null;
    target.llDate = null;
    target.tvDate = null;
    target.rv = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // onViewClicked after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
