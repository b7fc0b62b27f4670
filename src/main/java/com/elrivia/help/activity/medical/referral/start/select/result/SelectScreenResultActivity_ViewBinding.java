/*
 * Wires SelectScreenResultActivity's annotated fields and click handler to views found in its
 * window, and clears them again on unbind. The back icon and the action text each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those two views are kept in fields so
 * that unbind can detach their listeners. Finding or casting a required view fails with the quoted
 * field description when the id is missing from the layout or the view has another type.
 */
package com.elrivia.help.activity.medical.referral.start.select.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;

public class SelectScreenResultActivity_ViewBinding implements Unbinder {
  private SelectScreenResultActivity target;

  private View ivBackView;

  private View tvActionView;

  public SelectScreenResultActivity_ViewBinding(SelectScreenResultActivity target) {
    // Views are looked up from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectScreenResultActivity_ViewBinding(final SelectScreenResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleButtonView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectScreenResultActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tbv = null;
    target.container = null;

    // Detaching the listeners drops the activity reference that the anonymous listener classes
    // hold.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
