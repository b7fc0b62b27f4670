/*
 * Connects SelectRefHosActivity's annotated fields to views in its layout, routes back-button
 * clicks to onViewClicked, and undoes both on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id in the given source view and throws
 * if a required view is missing or has the wrong type.
 */
package com.elrivia.help.activity.medical.referral.start.select.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;

public class SelectRefHosActivity_ViewBinding implements Unbinder {
  private SelectRefHosActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener; the other views need no such
   * reference because they get no listener.
   */
  private View view7f0a0332;

  public SelectRefHosActivity_ViewBinding(SelectRefHosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRefHosActivity_ViewBinding(final SelectRefHosActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectRefHosActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.cusSearchBar = null;
    target.rv = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds the
    // screen after unbinding.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
