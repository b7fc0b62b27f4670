/*
 * Binds the title and group-name field of GroupCreateType2Activity, plus three clickable views
 * (send button, back and clear icons) whose debounced clicks all go to its onViewClicked. unbind
 * clears the five fields and three listeners, and fails if called again.
 */
package com.elrivia.help.activity.team.groupchat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class GroupCreateType2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private GroupCreateType2Activity target;

  private View bSendView;

  private View ivBackView;

  private View ivClearView;

  /**
   * Uses the window decor view as root, so the activity's layout must already be set.
   */
  @UiThread
  public GroupCreateType2Activity_ViewBinding(GroupCreateType2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCreateType2Activity_ViewBinding(final GroupCreateType2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A missing bSend id throws, and castView throws unless the view is a Button.
    view = Utils.findRequiredView(source, R.id.bSend, "field 'bSend' and method 'onViewClicked'");
    target.bSend = Utils.castView(view, R.id.bSend, "field 'bSend'", Button.class);
    bSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The clear icon shares onViewClicked with the other two, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etGroupName is bound without a click listener, so unbind only nulls it.
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.etGroupName, "field 'etGroupName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets clearing continue after this.target is nulled; a second call throws
    // IllegalStateException.
    GroupCreateType2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bSend = null;
    target.ivBack = null;
    target.ivClear = null;
    target.etGroupName = null;

    // Listeners are removed before the held views are dropped.
    bSendView.setOnClickListener(null);
    bSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
