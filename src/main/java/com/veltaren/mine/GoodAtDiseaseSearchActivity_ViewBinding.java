/*
 * Binds GoodAtDiseaseSearchActivity's fields to views found in source, by default the window's
 * decor view. back_toolbar_right is both a field and a click target: it is found once, cast to
 * TextView and given a DebouncingOnClickListener that forwards to onClickListener. unbind clears
 * all six fields and that listener; calling it twice throws because target is already null.
 */
package com.veltaren.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class GoodAtDiseaseSearchActivity_ViewBinding implements Unbinder {
  private GoodAtDiseaseSearchActivity target;

  /**
   * Holds the back_toolbar_right view so unbind can remove its click listener.
   */
  private View view7f0a0095;

  @UiThread
  public GoodAtDiseaseSearchActivity_ViewBinding(GoodAtDiseaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAtDiseaseSearchActivity_ViewBinding(final GoodAtDiseaseSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    // One lookup serves both the field and the click binding; castView checks the type and fails
    // with the given description if it does not match.
    view = Utils.findRequiredView(source, R.id.back_toolbar_right, "field 'back_toolbar_right' and method 'onClickListener'");
    target.back_toolbar_right = Utils.castView(view, R.id.back_toolbar_right, "field 'back_toolbar_right'", TextView.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAtDiseaseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.back_toolbar_right = null;
    target.et_search = null;
    target.recyclerView = null;
    target.tv_title = null;

    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
  }
}
