/*
 * Links ScreenedActivity to its layout. The constructor looks up each bound view by id in the
 * given root and stores it in the matching activity field, failing if a required view is missing
 * or of the wrong type. The back button also gets a click listener that forwards to onViewClicked.
 * unbind reverses this by clearing the fields and the listener, and may run only once.
 */
package com.elrivia.help.activity.medical.referral.screened;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.referral.impl.TitleButtonView190;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScreenedActivity_ViewBinding implements Unbinder {
  private ScreenedActivity target;

  private View ivBackClickView;

  public ScreenedActivity_ViewBinding(ScreenedActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenedActivity_ViewBinding(final ScreenedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener passes the click on through doClick, and onViewClicked then does
    // its own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleButtonView190.class);
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenedActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tbv = null;
    target.cusSearchBar = null;
    target.smartRefresh = null;
    target.rv = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
