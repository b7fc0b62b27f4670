/*
 * Binds BankAddActivity's views through ButterKnife. It looks up the back icon, the name text, the
 * card number editor, the bind button, the camera row, the card number text, the tips icon and the
 * camera icon by id. It stores each in the activity's fields. Four views get debounced clicks: the
 * back icon and the bind button go to onViewClicked(View), the tips icon to the no-argument
 * onViewClicked(), and the camera icon to onCameraClicked(). unbind() clears all fields and
 * listeners once; a second call throws.
 */
package com.elrivia.help.activity.mine.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class BankAddActivity_ViewBinding implements Unbinder {
  private BankAddActivity target;

  private View ivBackView;

  private View btnBindView;

  private View tvTipsView;

  private View imCameraView;

  @UiThread
  public BankAddActivity_ViewBinding(BankAddActivity target) {
    // The decor view is the search root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAddActivity_ViewBinding(final BankAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon and the bind button share this handler, which receives the clicked view to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvAddName = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tvAddName'", TextView.class);
    target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    // Despite its name, the field is bound as an ImageView, and castView throws if the layout's
    // view is of another type.
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", ImageView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This click goes to the no-argument overload, not to the shared handler that takes a
        // view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_camera, "field 'imCamera' and method 'onCameraClicked'");
    target.imCamera = Utils.castView(view, R.id.im_camera, "field 'imCamera'", ImageView.class);
    imCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The camera icon has its own handler, separate from the other clicks.
        target.onCameraClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvAddName = null;
    target.etCardnum = null;
    target.btnBind = null;
    target.llCamera = null;
    target.tvCardnum = null;
    target.tvTips = null;
    target.imCamera = null;

    // Each stored view drops its listener, so the listeners stop holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    imCameraView.setOnClickListener(null);
    imCameraView = null;
  }
}
