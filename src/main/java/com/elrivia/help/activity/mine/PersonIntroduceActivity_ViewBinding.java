/*
 * Binds PersonIntroduceActivity's views through ButterKnife. It looks up the back icon, the title,
 * the content editor, the counter and the action button by id under a root view, and stores them
 * in the activity's fields. Both clickable views go through debounced listeners to the same
 * onViewClicked(View). unbind() works once: it clears the fields and both listeners, and a second
 * call throws.
 */
package com.elrivia.help.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PersonIntroduceActivity_ViewBinding implements Unbinder {
  private PersonIntroduceActivity target;

  private View ivBackView;

  private View btnDoView;

  @UiThread
  public PersonIntroduceActivity_ViewBinding(PersonIntroduceActivity target) {
    // The decor view is the root, so the layout must be inflated before binding, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonIntroduceActivity_ViewBinding(final PersonIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and the text names the field and handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the one handler can tell the back icon from btnDo.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDo, "field 'btnDo' and method 'onViewClicked'");
    target.btnDo = Utils.castView(view, R.id.btnDo, "field 'btnDo'", Button.class);
    // Held only so unbind can detach this button's listener.
    btnDoView = view;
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
    PersonIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvNum = null;
    target.btnDo = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // capture.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDoView.setOnClickListener(null);
    btnDoView = null;
  }
}
