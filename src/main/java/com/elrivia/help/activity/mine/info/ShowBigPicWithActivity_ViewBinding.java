/*
 * Binds the full-image screen's back icon, the ivBtn icon and a pinch-zoom image view into a
 * ShowBigPicWithActivity. The two icons send their clicks to onViewClicked(View) with the tapped
 * view. The image view gets no listener. unbind() removes both listeners and nulls the fields, and
 * it may run only once.
 */
package com.elrivia.help.activity.mine.info;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.gallenix.widget.PinchImageView;

public class ShowBigPicWithActivity_ViewBinding implements Unbinder {
  private ShowBigPicWithActivity target;

  private View ivBackView;

  private View ivBtnView;

  @UiThread
  public ShowBigPicWithActivity_ViewBinding(ShowBigPicWithActivity target) {
    // The lookup root is the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigPicWithActivity_ViewBinding(final ShowBigPicWithActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the view is absent.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = Utils.castView(view, R.id.ivBtn, "field 'ivBtn'", ImageView.class);
    ivBtnView = view;
    // Debounced like the back icon, and it goes to the same handler, which tells the icons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast only, with no click listener, so unbind() needs no view field for it.
    target.ivShower = Utils.findRequiredViewAsType(source, R.id.ivShower, "field 'ivShower'", PinchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBigPicWithActivity target = this.target;
    // A second unbind() throws here because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBtn = null;
    target.ivShower = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
  }
}
