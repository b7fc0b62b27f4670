/*
 * Binds the first phone-change screen's views into an UpdatePhone1Activity. The back icon, the
 * tvYzm text and the next button call onViewClicked(View) with the tapped view. The title, the
 * content text and the etYzm input are only looked up. unbind() removes the three listeners and
 * nulls every reference, and a second call throws.
 */
package com.elrivia.help.activity.mine.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class UpdatePhone1Activity_ViewBinding implements Unbinder {
  private UpdatePhone1Activity target;

  /**
   * The clickable views are held here too, so unbind() can detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View tvYzmView;

  private View btnNextView;

  @UiThread
  public UpdatePhone1Activity_ViewBinding(UpdatePhone1Activity target) {
    // Uses the decor view as root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhone1Activity_ViewBinding(final UpdatePhone1Activity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing swallows a second tap that arrives before clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    // A TextView is given a click listener here, and it shares the handler with the back icon and
    // the button.
    view = Utils.findRequiredView(source, R.id.tvYzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tvYzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the tapped view and must branch on its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    UpdatePhone1Activity target = this.target;
    // The nulled target marks the binding as cleared, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.btnNext = null;

    // Each listener is removed so none of the views keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
