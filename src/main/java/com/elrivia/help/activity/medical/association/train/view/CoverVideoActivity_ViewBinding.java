/*
 * Butter Knife binding for CoverVideoActivity: the constructor finds scv_player in the window's
 * decor view, or in a given view, and assigns it to videoPlayer, failing if it is missing or of
 * another type. unbind clears the field and throws if it is called twice.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.video.SampleCoverVideo;

public class CoverVideoActivity_ViewBinding implements Unbinder {
  private CoverVideoActivity target;

  public CoverVideoActivity_ViewBinding(CoverVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoverVideoActivity_ViewBinding(CoverVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.scv_player, "field 'videoPlayer'", SampleCoverVideo.class);
  }

  @Override
  public void unbind() {
    CoverVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
