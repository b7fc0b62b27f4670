/*
 * Binds the views of AllPatientSearchShareActivity by id and routes clicks on the back and clear
 * icons to its onViewClicked. The two clickable views are kept in fields so unbind can detach
 * their listeners, while the other four views are only assigned to the activity. unbind clears
 * every reference and may run only once.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class AllPatientSearchShareActivity_ViewBinding implements Unbinder {
  private AllPatientSearchShareActivity target;

  private View ivBackView;

  private View ivClearView;

  public AllPatientSearchShareActivity_ViewBinding(AllPatientSearchShareActivity target) {
    // With only an activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllPatientSearchShareActivity_ViewBinding(final AllPatientSearchShareActivity target,
      View source) {
    this.target = target;

    View view;
    // The found view is cast to ImageView for the field and also kept for the listener, so the id
    // must exist and be an ImageView or binding fails here.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllPatientSearchShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.listView = null;
    target.llEmpty = null;
    target.ivClear = null;

    // Removes the listeners so the views no longer hold a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
