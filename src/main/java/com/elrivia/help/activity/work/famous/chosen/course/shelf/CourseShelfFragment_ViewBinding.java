/*
 * Binds CourseShelfFragment's two lists, its refresh layout and its shelf button from a given root
 * view, and sends debounced taps on the button to onViewClicked. unbind clears those fields and
 * the click listener, and it throws if called a second time.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseShelfFragment_ViewBinding implements Unbinder {
  private CourseShelfFragment target;

  private View tvSetShelfView;

  public CourseShelfFragment_ViewBinding(final CourseShelfFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with the quoted field name if the layout lacks the id
    // or the view has a different type.
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSetShelf, "field 'tvSetShelf' and method 'onViewClicked'");
    target.tvSetShelf = Utils.castView(view, R.id.tvSetShelf, "field 'tvSetShelf'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's fields are set to null.
    tvSetShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail the check above.
    this.target = null;

    target.rvTag = null;
    target.rvOrder = null;
    target.smartRefreshLayout = null;
    target.tvSetShelf = null;

    tvSetShelfView.setOnClickListener(null);
    tvSetShelfView = null;
  }
}
