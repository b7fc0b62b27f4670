/*
 * Butter Knife binding that fills the activity's view fields from its layout and routes clicks on
 * the back icon and the confirm button into onViewClicked. The single-argument constructor looks
 * views up under the window's decor view, so it needs the content view to be set already. unbind
 * reverses every assignment the constructor made.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ModifyChatGroupNameActivity_ViewBinding implements Unbinder {
  private ModifyChatGroupNameActivity target;

  /**
   * Kept so unbind can detach the click listeners installed here.
   */
  private View ivBackClick;
  private View tvConfirmClick;

  @UiThread
  public ModifyChatGroupNameActivity_ViewBinding(ModifyChatGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyChatGroupNameActivity_ViewBinding(final ModifyChatGroupNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.etGroupName, "field 'etGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClick = view;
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
    ModifyChatGroupNameActivity target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etGroupName = null;
    target.tvConfirm = null;

    // Listeners are removed so the views stop holding callbacks that reference the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
  }
}
