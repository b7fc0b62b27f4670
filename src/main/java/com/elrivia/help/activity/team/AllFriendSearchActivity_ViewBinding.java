/*
 * Binds the search screen widgets of AllFriendSearchActivity to its fields, routes clicks on the
 * back and clear icons to its onViewClicked, and releases everything in unbind. The text field,
 * list, title and empty layout are bound without listeners.
 */
package com.elrivia.help.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class AllFriendSearchActivity_ViewBinding implements Unbinder {
  private AllFriendSearchActivity target;

  private View ivBackView;

  private View ivClearView;

  /**
   * Searches the activity window's decor view, so the layout must be set before this runs.
   */
  @UiThread
  public AllFriendSearchActivity_ViewBinding(AllFriendSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFriendSearchActivity_ViewBinding(final AllFriendSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here rather than leaving ivBack null.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Same forwarding as ivBack: both icons share onViewClicked, which receives the clicked view
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local before nulling the field lets this call finish clearing it,
    // while any repeat call throws.
    AllFriendSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.ivClear = null;
    target.listView = null;
    target.tvTitle = null;
    target.llEmpty = null;

    // Detaching the two listeners drops their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
