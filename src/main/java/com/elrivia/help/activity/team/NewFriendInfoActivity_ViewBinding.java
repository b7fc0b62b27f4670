/*
 * Connects NewFriendInfoActivity's @BindView fields and its @OnClick handler to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks up each view by id, casts it
 * to the field's type, and routes clicks on ivBack and tvPass to onViewClicked. unbind nulls the
 * same fields and detaches the two listeners, and it may be called only once.
 */
package com.elrivia.help.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.OvalImageView;

public class NewFriendInfoActivity_ViewBinding implements Unbinder {
  private NewFriendInfoActivity target;

  /**
   * These are kept only so unbind can remove the click listeners installed in the constructor.
   */
  private View ivBackView;
  private View tvPassView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The content must already be set when this runs.
   */
  public NewFriendInfoActivity_ViewBinding(NewFriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendInfoActivity_ViewBinding(final NewFriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the required lookups throw, with the field
    // named in the message, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid second tap until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIMID = Utils.findRequiredViewAsType(source, R.id.tvIMID, "field 'tvIMID'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvZC = Utils.findRequiredViewAsType(source, R.id.tvZC, "field 'tvZC'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvVerifyInfo = Utils.findRequiredViewAsType(source, R.id.tvVerifyInfo, "field 'tvVerifyInfo'", TextView.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.llVerify, "field 'llVerify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tvIgnore, "field 'tvIgnore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFriendInfoActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvIMID = null;
    target.tvHospital = null;
    target.tvSection = null;
    target.tvZC = null;
    target.tvIntro = null;
    target.tvVerifyInfo = null;
    target.llVerify = null;
    target.tvPass = null;
    target.tvIgnore = null;

    // Clearing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
