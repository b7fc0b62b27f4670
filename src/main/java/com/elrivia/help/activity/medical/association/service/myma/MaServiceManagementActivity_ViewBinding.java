/*
 * Binds the activity's back button, title and list views by id and routes back-button clicks to
 * onViewClicked through a debouncing listener. Binding throws if a required view is missing or has
 * another type, and unbind clears the fields and the click listener so the activity is no longer
 * referenced.
 */
package com.elrivia.help.activity.medical.association.service.myma;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MaServiceManagementActivity_ViewBinding implements Unbinder {
  private MaServiceManagementActivity target;

  private View ivBackView;

  public MaServiceManagementActivity_ViewBinding(MaServiceManagementActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MaServiceManagementActivity_ViewBinding(final MaServiceManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_my_ma, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaServiceManagementActivity target = this.target;
    // A second unbind is rejected, since target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
