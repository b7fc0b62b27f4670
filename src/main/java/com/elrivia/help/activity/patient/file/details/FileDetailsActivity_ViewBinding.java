/*
 * Binds FileDetailsActivity's tvTitle, recycler and tv_num views into its fields and routes taps
 * on ivBack to onViewClicked. unbind clears the three fields, detaches the listener and releases
 * the activity, and may run only once.
 */
package com.elrivia.help.activity.patient.file.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class FileDetailsActivity_ViewBinding implements Unbinder {
  private FileDetailsActivity target;

  /**
   * Holds the ivBack view, which has no activity field, so unbind can find it to remove the
   * listener.
   */
  private View ivBackView;

  @UiThread
  public FileDetailsActivity_ViewBinding(FileDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailsActivity_ViewBinding(final FileDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while the re-enable posted by an
    // earlier debounced click is still pending on the main thread, so a quick double tap reaches
    // onViewClicked once.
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
    FileDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;
    target.tvNum = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
