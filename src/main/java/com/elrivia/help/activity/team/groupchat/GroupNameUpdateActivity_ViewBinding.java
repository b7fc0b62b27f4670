/*
 * Binds GroupNameUpdateActivity's back button, title, send button, name input and clear icon to
 * its fields. ivBack, tvSend and ivClear send clicks to one onViewClicked method. Each id is
 * looked up under the source view and checked against the field's type. unbind clears the fields
 * and removes those three listeners, and may be called only once.
 */
package com.elrivia.help.activity.team.groupchat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class GroupNameUpdateActivity_ViewBinding implements Unbinder {
  private GroupNameUpdateActivity target;

  private View ivBackView;

  private View tvSendView;

  private View ivClearView;

  public GroupNameUpdateActivity_ViewBinding(GroupNameUpdateActivity target) {
    // Searches the window's decor view for all of the ids.
    this(target, target.getWindow().getDecorView());
  }

  public GroupNameUpdateActivity_ViewBinding(final GroupNameUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivBack is missing; the text passed here names the field and method in the
    // exception message.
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
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name input gets no click listener here, only a field reference.
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.etGroupName, "field 'etGroupName'", EditText.class);
    // ivClear is the third clickable view, so onViewClicked has to tell it apart from ivBack and
    // tvSend by its id.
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
    GroupNameUpdateActivity target = this.target;
    // A second unbind finds target null and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.etGroupName = null;
    target.ivClear = null;

    // Each listener is removed before its saved view reference is dropped, so the views no longer
    // hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
