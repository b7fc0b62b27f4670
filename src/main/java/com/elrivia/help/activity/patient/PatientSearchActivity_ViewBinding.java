/*
 * Binds PatientSearchActivity's etName, tvClear, llDefault, recyclerView and llPatient views into
 * its fields and sends taps on ivBack to onViewClicked; unbind clears those fields and the
 * listener. Unlike the all-patient search binding, tvClear gets no click listener here, and ivBack
 * is kept in ivBackView rather than in an activity field.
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

public class PatientSearchActivity_ViewBinding implements Unbinder {
  private PatientSearchActivity target;

  private View ivBackView;

  @UiThread
  public PatientSearchActivity_ViewBinding(PatientSearchActivity target) {
    // Uses the decor view as the search root, so it works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSearchActivity_ViewBinding(final PatientSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPatient = Utils.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    PatientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvClear = null;
    target.llDefault = null;
    target.recyclerView = null;
    target.llPatient = null;

    // ivBackView is the binding's only reference to the ivBack view, so this is where its
    // listener, which captures the activity, is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
