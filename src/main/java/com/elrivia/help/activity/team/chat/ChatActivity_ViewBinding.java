/*
 * Wires ChatActivity's views to its fields and its click handler, and later undoes that wiring.
 * The constructor finds each view by id under a root view and stores it in the activity's fields.
 * Clicks on ivBack, ivInfo and tvRight all go to the one onViewClicked method, which must tell
 * them apart by the clicked view. The constructor needs the layout to be in place already, and
 * unbind works only once.
 */
package com.elrivia.help.activity.team.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ChatActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. This includes
   * tvRight, which has no field on the activity.
   */
  private View ivBackView;

  private View ivInfoView;

  private View tvRightView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivBack is not in the layout, with this text in the message. Construction fails
    // instead of leaving a null field.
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
    target.tvTemporarySession = Utils.findRequiredViewAsType(source, R.id.tvTemporarySession, "field 'tvTemporarySession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvRight gets only a click listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A repeated call finds target null and throws. For example, bind, unbind, unbind ends in an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTemporarySession = null;
    target.ivInfo = null;

    // Setting the listeners to null drops the anonymous classes that capture target, so the views
    // stop referring to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
