/*
 * Binds the title, list and empty layout of NewFriendsMsgActivity as plain fields. Three clickable
 * views (back, add button and delete text) send their debounced clicks to its onViewClicked.
 * unbind reverses this once.
 */
package com.elrivia.help.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class NewFriendsMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbinding already happened.
   */
  private NewFriendsMsgActivity target;

  private View ivBackView;

  private View bAddView;

  private View tvDelView;

  /**
   * Uses the activity window's decor view as root, so the layout must already be set.
   */
  @UiThread
  public NewFriendsMsgActivity_ViewBinding(NewFriendsMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendsMsgActivity_ViewBinding(final NewFriendsMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or, in castView, if the view is not the expected widget type.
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bAdd, "field 'bAdd' and method 'onViewClicked'");
    target.bAdd = Utils.castView(view, R.id.bAdd, "field 'bAdd'", Button.class);
    bAddView = view;
    // The add button's listener forwards to the same onViewClicked as the others, passing the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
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
    // The local copy lets this call finish clearing after this.target is nulled; a repeat call
    // throws.
    NewFriendsMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.listView = null;
    target.bAdd = null;
    target.llEmpty = null;
    target.tvDel = null;

    // Removing the three listeners stops them from holding the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bAddView.setOnClickListener(null);
    bAddView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
