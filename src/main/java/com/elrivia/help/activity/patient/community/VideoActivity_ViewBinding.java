/*
 * Connects VideoActivity to its layout. It looks up the videoNet VideoView and routes clicks on
 * the R.id.iv_close view to onViewClicked, then undoes both on unbind.
 */
package com.elrivia.help.activity.patient.community;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the close view.
   */
  private View view7f0a0385;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoNet = Utils.findRequiredViewAsType(source, R.id.video_net, "field 'videoNet'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0a0385 = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Throws on a second call. Otherwise it nulls the view field and removes the close listener,
    // so the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoNet = null;

    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
  }
}
