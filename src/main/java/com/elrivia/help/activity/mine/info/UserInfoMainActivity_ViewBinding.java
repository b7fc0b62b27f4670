/*
 * Binds the user-info screen's views into a UserInfoMainActivity and routes nine clickable views
 * to its onViewClicked(View). Eight of these are also stored as activity fields. llLogoffAccount
 * only gets a listener, so it has no activity field and unbind() does not null one for it. Plain
 * text views are looked up and cast only. unbind() nulls the activity's fields, then removes every
 * listener, and it throws if called a second time.
 */
package com.elrivia.help.activity.mine.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.roundimage.RoundImageView;

public class UserInfoMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind(), and a null value is what makes later calls throw.
   */
  private UserInfoMainActivity target;

  /**
   * These view fields exist only so unbind() can remove each click listener. The activity's own
   * fields are nulled separately.
   */
  private View ivBackView;

  private View ivHeadView;

  private View llHeadView;

  private View llEmailView;

  private View llPhoneView;

  private View llAddressView;

  private View llAboutView;

  private View llLogoutView;

  /**
   * This is the only reference to the llLogoffAccount view, since the activity declares no field
   * for it.
   */
  private View llLogoffAccountView;

  @UiThread
  public UserInfoMainActivity_ViewBinding(UserInfoMainActivity target) {
    // Uses the window's decor view as root, so the content layout must be set before binding or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoMainActivity_ViewBinding(final UserInfoMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted field and method text when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a second tap that arrives before clicks are re-enabled on the main thread,
    // across all listeners bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same handler with the tapped view, so it
        // must switch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    // Cast to RoundImageView, and the cast throws IllegalStateException if the view at this id has
    // another type.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tvKeshi, "field 'tvKeshi'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tvZhicheng, "field 'tvZhicheng'", TextView.class);
    // This LinearLayout row is clickable as well as the ivHead image, so both reach the handler,
    // each with its own view.
    view = Utils.findRequiredView(source, R.id.llHead, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.llHead, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEmail, "field 'llEmail' and method 'onViewClicked'");
    target.llEmail = Utils.castView(view, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.llAbout, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because this view is bound for clicks and is never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.llLogoffAccount, "method 'onViewClicked'");
    llLogoffAccountView = view;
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
    // A local copy is taken so the binding's field can be nulled before the activity's fields are
    // cleared.
    UserInfoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the sixteen activity fields set in the constructor. llLogoffAccount is absent because
    // it was never stored on the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvKeshi = null;
    target.tvZhicheng = null;
    target.llHead = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llEmail = null;
    target.llPhone = null;
    target.llAddress = null;
    target.llAbout = null;
    target.llLogout = null;

    // Nine listeners are removed, one for each view kept in this binding, including
    // llLogoffAccount, which has no activity field.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    // Removing this listener is the only cleanup that view needs, since only this binding refers
    // to it.
    llLogoffAccountView.setOnClickListener(null);
    llLogoffAccountView = null;
  }
}
