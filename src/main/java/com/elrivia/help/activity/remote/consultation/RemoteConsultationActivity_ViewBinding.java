/*
 * Binds RemoteConsultationActivity's views with Butterknife: the constructor finds each view by id
 * under a root, casts it into the activity's field and, for the four clickable views, attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also kept here
 * so unbind can detach their listeners. unbind clears every view field on the activity and can run
 * once; a second call throws IllegalStateException.
 */
package com.elrivia.help.activity.remote.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.view.MoneyEditor;

public class RemoteConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RemoteConsultationActivity target;

  /**
   * Each of these holds one clickable view only so unbind can remove its listener.
   */
  private View view7f0a0332;

  private View view7f0a046d;

  private View view7f0a0474;

  private View view7f0a0475;

  public RemoteConsultationActivity_ViewBinding(RemoteConsultationActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteConsultationActivity_ViewBinding(final RemoteConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    // Debouncing filters rapid repeat clicks before onViewClicked, which then applies its own
    // PreventClicksUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views with no click
    // handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swTextReceive = Utils.findRequiredViewAsType(source, R.id.swTextReceive, "field 'swTextReceive'", Switch.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", MoneyEditor.class);
    target.tvTextDuration = Utils.findRequiredViewAsType(source, R.id.tvTextDuration, "field 'tvTextDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTextIntroduction, "field 'llTextIntroduction' and method 'onViewClicked'");
    target.llTextIntroduction = Utils.castView(view, R.id.llTextIntroduction, "field 'llTextIntroduction'", LinearLayout.class);
    view7f0a046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swVideoReceive = Utils.findRequiredViewAsType(source, R.id.swVideoReceive, "field 'swVideoReceive'", Switch.class);
    target.moneyVideo = Utils.findRequiredViewAsType(source, R.id.moneyVideo, "field 'moneyVideo'", MoneyEditor.class);
    view = Utils.findRequiredView(source, R.id.llVideoTimeSetting, "field 'llVideoTimeSetting' and method 'onViewClicked'");
    target.llVideoTimeSetting = Utils.castView(view, R.id.llVideoTimeSetting, "field 'llVideoTimeSetting'", LinearLayout.class);
    view7f0a0475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoMaxTime = Utils.findRequiredViewAsType(source, R.id.tvVideoMaxTime, "field 'tvVideoMaxTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVideoIntroduction, "field 'llVideoIntroduction' and method 'onViewClicked'");
    target.llVideoIntroduction = Utils.castView(view, R.id.llVideoIntroduction, "field 'llVideoIntroduction'", LinearLayout.class);
    view7f0a0474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemoteConsultationActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.swTextReceive = null;
    target.moneyText = null;
    target.tvTextDuration = null;
    target.llTextIntroduction = null;
    target.swVideoReceive = null;
    target.moneyVideo = null;
    target.llVideoTimeSetting = null;
    target.tvVideoMaxTime = null;
    target.llVideoIntroduction = null;

    // The listeners capture the activity, so they are detached and the views released to stop them
    // keeping it reachable.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a046d.setOnClickListener(null);
    view7f0a046d = null;
    view7f0a0475.setOnClickListener(null);
    view7f0a0475 = null;
    view7f0a0474.setOnClickListener(null);
    view7f0a0474 = null;
  }
}
