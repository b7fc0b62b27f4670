/*
 * Finds each view MedicalAssociationDetailActivity needs in its layout, casts it to the declared
 * type and assigns it to the matching field. It also routes ivBack clicks to onViewClicked through
 * a debouncing listener. unbind nulls every assigned field and detaches the listener from the kept
 * ivBack view. Binding must happen after the content view is set, because lookups throw when an id
 * is missing or has the wrong type.
 */
package com.elrivia.help.activity.medical.association.service.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.detail.impl.MaMemberContentView;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;

public class MedicalAssociationDetailActivity_ViewBinding implements Unbinder {
  private MedicalAssociationDetailActivity target;

  private View view7f0a0332;

  public MedicalAssociationDetailActivity_ViewBinding(MedicalAssociationDetailActivity target) {
    // The decor view is the search root, so every id below must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalAssociationDetailActivity_ViewBinding(final MedicalAssociationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ivBack is both assigned and clicked, so its view is kept in view7f0a0332 for unbind to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.communityLogo = Utils.findRequiredViewAsType(source, R.id.oiv_medical_association_icon, "field 'communityLogo'", ImageView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'communityName'", TextView.class);
    target.communityMember = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'communityMember'", TextView.class);
    target.communityCar = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'communityCar'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleButtonView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewLeft, "field 'mWebView'", WebView.class);
    target.cusRight = Utils.findRequiredViewAsType(source, R.id.cusRight, "field 'cusRight'", MaMemberContentView.class);
  }

  @Override
  public void unbind() {
    MedicalAssociationDetailActivity target = this.target;
    // Clearing twice is rejected, so the owner must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.communityLogo = null;
    target.communityName = null;
    target.communityMember = null;
    target.communityCar = null;
    target.tvDescription = null;
    target.tbv = null;
    target.mWebView = null;
    target.cusRight = null;

    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
