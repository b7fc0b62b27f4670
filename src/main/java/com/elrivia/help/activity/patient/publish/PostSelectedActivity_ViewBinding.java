/*
 * Binds PostSelectedActivity's views after the layout is set: it stores the list and submit button
 * in the activity's fields and routes debounced clicks from the submit button and the back icon to
 * onViewClicked. The clickable views are kept in fields so unbind can detach their listeners,
 * clear the activity's references and refuse a second call.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PostSelectedActivity_ViewBinding implements Unbinder {
  private PostSelectedActivity target;

  /**
   * Submit button view, kept only so unbind can remove its listener.
   */
  private View view2131362017;

  /**
   * Back icon view, held for the same reason. It has no field on the activity.
   */
  private View view2131362610;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public PostSelectedActivity_ViewBinding(PostSelectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostSelectedActivity_ViewBinding(final PostSelectedActivity target, View source) {
    this.target = target;

    View view;
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    // The same view fills the btnSubmit field and receives the click handler, so one lookup serves
    // both. The description text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131362017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostSelectedActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPost = null;
    target.btnSubmit = null;

    view2131362017.setOnClickListener(null);
    view2131362017 = null;
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
  }
}
