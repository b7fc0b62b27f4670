/*
 * Binds Register3Activity's views through ButterKnife. It fills twelve view fields: the toolbar
 * parts, text labels, name and ID-card inputs, two card images and a checkbox. It also sends taps
 * on nine views to the single target.onClickListener(View), which receives the tapped view and can
 * tell them apart by id. Each view that gets a listener is kept in its own field so unbind can
 * detach it. unbind nulls every bound field and listener and can run only once.
 */
package com.gallenix.common.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class Register3Activity_ViewBinding implements Unbinder {
  private Register3Activity target;

  /**
   * Each of these nine fields holds one clicked view between binding and unbind; their names carry
   * no meaning beyond pairing with the lookups below.
   */
  private View view2131230802;

  private View view2131362670;

  private View view2131362708;

  private View view2131362710;

  private View view2131362711;

  private View view2131362999;

  private View view2131362686;

  private View view2131362680;

  private View view2131362681;

  /**
   * Convenience constructor that binds against the activity's decor view.
   */
  public Register3Activity_ViewBinding(Register3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id throws at bind time rather than leaving a null
   * field.
   */
  public Register3Activity_ViewBinding(final Register3Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'toolbar'", Toolbar.class);
    target.back_toolbar_title = Utils.findRequiredViewAsType(source, R.id.back_toolbar_title, "field 'back_toolbar_title'", TextView.class);
    // back_toolbar_right is both stored in a field and given a click listener, so it can be
    // changed from code and also tapped.
    view = Utils.findRequiredView(source, R.id.back_toolbar_right, "field 'back_toolbar_right' and method 'onClickListener'");
    target.back_toolbar_right = Utils.castView(view, R.id.back_toolbar_right, "field 'back_toolbar_right'", TextView.class);
    view2131230802 = view;
    // Like the other eight listeners, this one forwards the tapped view to onClickListener, so
    // that method must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tv_yiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tv_yiyuan'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_zhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tv_zhicheng'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sf_card = Utils.findRequiredViewAsType(source, R.id.et_sf_card, "field 'et_sf_card'", EditText.class);
    target.iv_sfz_card = Utils.findRequiredViewAsType(source, R.id.iv_sfz_card, "field 'iv_sfz_card'", ImageView.class);
    target.iv_yszyz_card = Utils.findRequiredViewAsType(source, R.id.iv_yszyz_card, "field 'iv_yszyz_card'", ImageView.class);
    // The checkbox id comes from another library's R class instead of the app's own R, so the
    // layout must use that library's id.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // From here on, the views only get click listeners and are not stored in activity fields; the
    // activity reaches them only through the View passed to onClickListener.
    view = Utils.findRequiredView(source, R.id.lin_tjrz, "method 'onClickListener'");
    view2131362670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yiyuan, "method 'onClickListener'");
    view2131362708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zc, "method 'onClickListener'");
    view2131362710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_keshi, "method 'onClickListener'");
    view2131362711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sex, "method 'onClickListener'");
    view2131362999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuedu, "method 'onClickListener'");
    view2131362686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The two card rows, lin_yszyz_card and lin_sfz_card, are the tap targets, while the images
    // inside them were bound above as iv_yszyz_card and iv_sfz_card.
    view = Utils.findRequiredView(source, R.id.lin_yszyz_card, "method 'onClickListener'");
    view2131362680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sfz_card, "method 'onClickListener'");
    view2131362681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register3Activity target = this.target;
    // Guards against a second unbind; target is cleared before anything else so later calls hit
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve activity fields are nulled so the activity no longer holds the views after
    // unbind.
    target.toolbar = null;
    target.back_toolbar_title = null;
    target.back_toolbar_right = null;
    target.tv_yiyuan = null;
    target.tv_keshi = null;
    target.tv_zhicheng = null;
    target.tv_sex = null;
    target.et_name = null;
    target.et_sf_card = null;
    target.iv_sfz_card = null;
    target.iv_yszyz_card = null;
    target.checkbox = null;

    // Detaches each listener before dropping its view reference, so the views no longer call back
    // into the activity.
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131362670.setOnClickListener(null);
    view2131362670 = null;
    view2131362708.setOnClickListener(null);
    view2131362708 = null;
    view2131362710.setOnClickListener(null);
    view2131362710 = null;
    view2131362711.setOnClickListener(null);
    view2131362711 = null;
    view2131362999.setOnClickListener(null);
    view2131362999 = null;
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362680.setOnClickListener(null);
    view2131362680 = null;
    view2131362681.setOnClickListener(null);
    view2131362681 = null;
  }
}
