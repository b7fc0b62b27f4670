/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout, and
 * undoes that on unbind. The constructor finds each required view by id and assigns it to the
 * target. Clicks on the two label views go through a debouncing listener to onViewClicked. Those
 * two views are kept in fields so unbind can detach their listeners.
 */
package com.elrivia.help.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class CooperationFragment_ViewBinding implements Unbinder {
  private CooperationFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvFriendView;

  private View tvYlView;

  @UiThread
  public CooperationFragment_ViewBinding(final CooperationFragment target, View source) {
    this.target = target;

    View view;
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.tvCooperation, "field 'tvCooperation'", TextView.class);
    // The same view supplies both the field and the click target, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewFriend = Utils.findRequiredView(source, R.id.view_friend, "field 'viewFriend'");
    view = Utils.findRequiredView(source, R.id.tv_yl, "field 'tvYl' and method 'onViewClicked'");
    target.tvYl = Utils.castView(view, R.id.tv_yl, "field 'tvYl'", TextView.class);
    tvYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewYl = Utils.findRequiredView(source, R.id.view_yl, "field 'viewYl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationFragment target = this.target;
    // Unbind is one-shot: a second call throws, which is why the fragment nulls its Unbinder after
    // use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the fragment no longer holds views after unbind.
    target.tvCooperation = null;
    target.tvFriend = null;
    target.viewFriend = null;
    target.tvYl = null;
    target.viewYl = null;

    // Listeners are detached so the views no longer call back into the fragment.
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvYlView.setOnClickListener(null);
    tvYlView = null;
  }
}
