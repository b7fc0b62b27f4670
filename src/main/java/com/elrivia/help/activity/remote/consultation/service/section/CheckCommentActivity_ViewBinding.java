package com.elrivia.help.activity.remote.consultation.service.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.RatingBar;

public class CheckCommentActivity_ViewBinding implements Unbinder {
  private CheckCommentActivity target;

  private View ivBackView;

  @UiThread
  public CheckCommentActivity_ViewBinding(CheckCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCommentActivity_ViewBinding(final CheckCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tvCommentUserName, "field 'tvCommentUserName'", TextView.class);
    target.viewRating = Utils.findRequiredViewAsType(source, R.id.view_rating, "field 'viewRating'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivUserHead = null;
    target.tvCommentUserName = null;
    target.viewRating = null;
    target.tvCommentContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
