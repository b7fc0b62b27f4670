/*
 * Generated view binding for ApplyZyfwActivity. It looks up each annotated view by id, assigns it
 * to the activity's fields, and routes clicks from et_time, btn_ok and lin_time to
 * onClickListener. unbind reverses this: it clears the fields and listeners and can be called only
 * once.
 */
package com.veltaren.jkfw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ApplyZyfwActivity_ViewBinding implements Unbinder {
  private ApplyZyfwActivity target;

  private View etTimeView;

  private View btnOkView;

  private View linTimeView;

  @UiThread
  public ApplyZyfwActivity_ViewBinding(ApplyZyfwActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyZyfwActivity_ViewBinding(final ApplyZyfwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    // et_time is both a bound field and a click source, so it is looked up once, then cast and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClickListener'");
    target.et_time = Utils.castView(view, R.id.et_time, "field 'et_time'", EditText.class);
    etTimeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one's
    // handling is done, which prevents double submits or stacked pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickListener'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onClickListener'");
    linTimeView = view;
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
    ApplyZyfwActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.et_name = null;
    target.et_detail = null;
    target.et_time = null;

    // Removing listeners drops the views' references to the activity so it can be collected.
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
  }
}
