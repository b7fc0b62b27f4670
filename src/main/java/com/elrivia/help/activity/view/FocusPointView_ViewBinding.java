/*
 * Finds the four view fields of a FocusPointView by id under a source view and sends clicks on the
 * return-time row to onViewClicked through a debouncing listener. unbind nulls those fields and
 * detaches the listener, and it may run only once.
 */
package com.elrivia.help.activity.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.task.complete.views.LimitedTextArea;

public class FocusPointView_ViewBinding implements Unbinder {
  private FocusPointView target;

  /**
   * Kept so unbind can remove the click listener from this row.
   */
  private View clReturnTimeSelectView;

  public FocusPointView_ViewBinding(FocusPointView target) {
    // Uses the custom view itself as the root for the id lookups.
    this(target, target);
  }

  public FocusPointView_ViewBinding(final FocusPointView target, View source) {
    this.target = target;

    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rvFocus, "field 'rvFocus'", RecyclerView.class);
    target.limitedTextArea = Utils.findRequiredViewAsType(source, R.id.limitedTextArea, "field 'limitedTextArea'", LimitedTextArea.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.clReturnTimeSelect, "field 'clReturnTimeSelect' and method 'onViewClicked'");
    target.clReturnTimeSelect = Utils.castView(view, R.id.clReturnTimeSelect, "field 'clReturnTimeSelect'", ConstraintLayout.class);
    clReturnTimeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReturnVisitTime = Utils.findRequiredViewAsType(source, R.id.tvReturnVisitTime, "field 'tvReturnVisitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FocusPointView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFocus = null;
    target.limitedTextArea = null;
    target.clReturnTimeSelect = null;
    target.tvReturnVisitTime = null;

    clReturnTimeSelectView.setOnClickListener(null);
    clReturnTimeSelectView = null;
  }
}
