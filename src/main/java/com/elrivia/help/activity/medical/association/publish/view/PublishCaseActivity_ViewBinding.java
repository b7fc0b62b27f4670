/*
 * Binds PublishCaseActivity's form: the title, the seven EditTexts and the two sex RadioButtons.
 * It also wires debounced back and publish buttons that both call onViewClicked. unbind nulls
 * every field and detaches both listeners, and may run only once per binding.
 */
package com.elrivia.help.activity.medical.association.publish.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class PublishCaseActivity_ViewBinding implements Unbinder {
  private PublishCaseActivity target;

  private View ivBackView;

  private View btnPublishView;

  @UiThread
  public PublishCaseActivity_ViewBinding(PublishCaseActivity target) {
    // The window's decor view is the default root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCaseActivity_ViewBinding(final PublishCaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the named class, and
    // names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etCaseTitle = Utils.findRequiredViewAsType(source, R.id.etCaseTitle, "field 'etCaseTitle'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.etCustAge = Utils.findRequiredViewAsType(source, R.id.etCustAge, "field 'etCustAge'", EditText.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.etComplaint, "field 'etComplaint'", EditText.class);
    target.etPhysical = Utils.findRequiredViewAsType(source, R.id.etPhysical, "field 'etPhysical'", EditText.class);
    target.etDiagnosisTreat = Utils.findRequiredViewAsType(source, R.id.etDiagnosisTreat, "field 'etDiagnosisTreat'", EditText.class);
    target.etFollowOut = Utils.findRequiredViewAsType(source, R.id.etFollowOut, "field 'etFollowOut'", EditText.class);
    target.etFollowDiscuss = Utils.findRequiredViewAsType(source, R.id.etFollowDiscuss, "field 'etFollowDiscuss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass the tapped view, and onViewClicked tells back from publish by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPublish, "method 'onViewClicked'");
    btnPublishView = view;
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
    PublishCaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The form fields are cleared so the activity holds no views after unbind.
    target.tvTitle = null;
    target.etCaseTitle = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etCustAge = null;
    target.etComplaint = null;
    target.etPhysical = null;
    target.etDiagnosisTreat = null;
    target.etFollowOut = null;
    target.etFollowDiscuss = null;

    // Listeners are removed because each anonymous listener holds a reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
