/*
 * Same wiring as the patient screen, for JkfwPatientCloseActivity: title, name field, refresh
 * layout and list go into fields, and the back icon forwards clicks to onViewClicked. unbind
 * clears them and fails if called again.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JkfwPatientCloseActivity_ViewBinding implements Unbinder {
  private JkfwPatientCloseActivity target;

  private View ivBackView;

  @UiThread
  public JkfwPatientCloseActivity_ViewBinding(JkfwPatientCloseActivity target) {
    // Resolves views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkfwPatientCloseActivity_ViewBinding(final JkfwPatientCloseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // etName must be an EditText in the layout, or construction throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The RecyclerView gets no adapter or layout manager here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // onViewClicked gets the tapped view as p0, so one handler serves every click target.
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
    JkfwPatientCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.smartRefresh = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
