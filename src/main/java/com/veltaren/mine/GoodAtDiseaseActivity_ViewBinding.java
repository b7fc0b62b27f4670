/*
 * Connects GoodAtDiseaseActivity to its layout views, Butter Knife style. The constructor looks up
 * each required view in source, by default the window's decor view, and assigns it to the activity
 * field. It also routes clicks on lin_more and btn_ok through a DebouncingOnClickListener to
 * onClickListener. unbind reverses this by clearing the fields and both listeners; a second call
 * throws because target is already null.
 */
package com.veltaren.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.tagview.TagContainerLayout;

public class GoodAtDiseaseActivity_ViewBinding implements Unbinder {
  private GoodAtDiseaseActivity target;

  /**
   * Keeps the lin_more view so unbind can detach its click listener.
   */
  private View view7f0a03fb;

  /**
   * Keeps the btn_ok view for the same reason.
   */
  private View view7f0a00d7;

  @UiThread
  public GoodAtDiseaseActivity_ViewBinding(GoodAtDiseaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAtDiseaseActivity_ViewBinding(final GoodAtDiseaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that quotes the description text when the id is
    // missing or has another type, so every bound view must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.tv_select_jb = Utils.findRequiredViewAsType(source, R.id.tv_select_jb, "field 'tv_select_jb'", TextView.class);
    target.tv_cjjb = Utils.findRequiredViewAsType(source, R.id.tv_cjjb, "field 'tv_cjjb'", TextView.class);
    target.tagCommon = Utils.findRequiredViewAsType(source, R.id.tagCommon, "field 'tagCommon'", TagContainerLayout.class);
    target.tagSelect = Utils.findRequiredViewAsType(source, R.id.tagSelect, "field 'tagSelect'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_more, "method 'onClickListener'");
    view7f0a03fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickListener'");
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAtDiseaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of touching
    // released views.
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.tv_select_jb = null;
    target.tv_cjjb = null;
    target.tagCommon = null;
    target.tagSelect = null;

    view7f0a03fb.setOnClickListener(null);
    view7f0a03fb = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
  }
}
