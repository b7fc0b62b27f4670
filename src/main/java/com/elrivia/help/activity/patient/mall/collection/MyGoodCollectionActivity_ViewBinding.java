/*
 * Connects the collection page's layout views to its fields and click handler. The constructor
 * finds each required view by id, casts it to the field's type, and attaches debouncing listeners
 * that forward clicks to onViewClicked. unbind reverses this by nulling the fields and listeners,
 * and may run only once per binding.
 */
package com.elrivia.help.activity.patient.mall.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;

public class MyGoodCollectionActivity_ViewBinding implements Unbinder {
  private MyGoodCollectionActivity target;

  private View ivBackView;

  private View tvActionView;

  private View tvMallView;

  public MyGoodCollectionActivity_ViewBinding(MyGoodCollectionActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodCollectionActivity_ViewBinding(final MyGoodCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the page's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mallBottomView = Utils.findRequiredViewAsType(source, R.id.mallBottomView, "field 'mallBottomView'", MallBottomView.class);
    // The mall button is bound only for clicks, so it has no field on the page and only its view
    // is kept here.
    view = Utils.findRequiredView(source, R.id.tvMall, "method 'onViewClicked'");
    tvMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoodCollectionActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.cusSearchBar = null;
    target.llEmpty = null;
    target.llCollection = null;
    target.rv = null;
    target.mallBottomView = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the page.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvMallView.setOnClickListener(null);
    tvMallView = null;
  }
}
