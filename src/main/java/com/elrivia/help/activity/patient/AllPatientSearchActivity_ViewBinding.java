/*
 * Looks up the search screen's views in an AllPatientSearchActivity's layout and stores them into
 * the activity's fields. Taps on the tvClear view are routed to the activity's onViewClicked.
 * unbind later reverses both steps. A binding is built after the content view is set and can be
 * unbound once; target holds the activity in between.
 */
package com.elrivia.help.activity.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.tagview.TagContainerLayout;

public class AllPatientSearchActivity_ViewBinding implements Unbinder {
  private AllPatientSearchActivity target;

  /**
   * Kept apart from target.tvClear so unbind can still detach the listener after the activity's
   * field has been nulled.
   */
  private View tvClearView;

  @UiThread
  public AllPatientSearchActivity_ViewBinding(AllPatientSearchActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; any
    // missing view id makes the lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPatientSearchActivity_ViewBinding(final AllPatientSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the stored view is the same
    // instance that gets the listener.
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagContainerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPatientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.recyclerView = null;
    target.tvClear = null;
    target.llDefault = null;
    target.llTag = null;
    target.tagGroup = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
