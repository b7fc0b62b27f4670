/*
 * Binds RangeActivity's list to its rvRange field and routes debounced clicks on the back icon to
 * the no-argument onViewClicked. unbind clears the field, removes that listener and throws if it
 * is called a second time.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class RangeActivity_ViewBinding implements Unbinder {
  private RangeActivity target;

  /**
   * Back icon view, held only so unbind can clear its listener.
   */
  private View view2131362610;

  public RangeActivity_ViewBinding(RangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RangeActivity_ViewBinding(final RangeActivity target, View source) {
    this.target = target;

    View view;
    target.rvRange = Utils.findRequiredViewAsType(source, R.id.rv_range, "field 'rvRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RangeActivity target = this.target;
    // A second call throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRange = null;

    view2131362610.setOnClickListener(null);
    view2131362610 = null;
  }
}
