/*
 * Binds FriendInfoActivity's profile, verification and action views to its fields, and clears them
 * again. Each required id is looked up under the source view and checked against the field's
 * declared type. ivBack, tvPass, tvDel and llReport also forward clicks to the activity's single
 * onViewClicked method. Only those four views are remembered here, because only they carry
 * listeners that unbind must remove. unbind nulls every field it assigned and may be called once.
 */
package com.elrivia.help.activity.team.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.OvalImageView;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws because of that.
   */
  private FriendInfoActivity target;

  private View ivBackView;

  private View tvPassView;

  private View tvDelView;

  private View llReportView;

  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // Uses the decor view as the search root, so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when ivBack is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The found view must be an OvalImageView. Otherwise the typed lookup throws instead of
    // assigning a view of the wrong kind.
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvIgnore is stored but gets no listener here, so any handling of its clicks is set up
    // elsewhere.
    target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tvIgnore, "field 'tvIgnore'", TextView.class);
    target.llSection = Utils.findRequiredViewAsType(source, R.id.llSection, "field 'llSection'", LinearLayout.class);
    // The layout id is ll_phone while the field is llPhone. Renaming the id in the layout requires
    // changing this lookup.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    // Like the other three clickable views, llReport calls the same onViewClicked, which has to
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.llReport, "field 'llReport' and method 'onViewClicked'");
    target.llReport = Utils.castView(view, R.id.llReport, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendInfoActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line in this list.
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
    target.tvDel = null;
    target.tvIgnore = null;
    target.llSection = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.tvPosition = null;
    target.llReport = null;

    // Removing each listener releases the anonymous class that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
  }
}
