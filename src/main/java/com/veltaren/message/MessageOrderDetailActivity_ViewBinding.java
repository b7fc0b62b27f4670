/*
 * Binds the order detail screen's views for Butter Knife. Each view is looked up by its resource
 * id under a root view and stored in the matching field of the activity. unbind clears those
 * fields again and can succeed only once per binding.
 */
package com.veltaren.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MessageOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It is null after the first unbind.
   */
  private MessageOrderDetailActivity target;

  public MessageOrderDetailActivity_ViewBinding(MessageOrderDetailActivity target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageOrderDetailActivity_ViewBinding(MessageOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dd_id = Utils.findRequiredViewAsType(source, R.id.tv_dd_id, "field 'tv_dd_id'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.linIfNew = Utils.findRequiredViewAsType(source, R.id.lin_ifnew, "field 'linIfNew'", LinearLayout.class);
    target.llAppointment = Utils.findRequiredViewAsType(source, R.id.llAppointment, "field 'llAppointment'", LinearLayout.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tvAppointmentDate, "field 'tvAppointmentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageOrderDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.back_toolbar_title = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_date = null;
    target.tv_dd_id = null;
    target.tv_price = null;
    target.linIfNew = null;
    target.llAppointment = null;
    target.tvAppointmentDate = null;
  }
}
