/*
 * A StandardGSYVideoPlayer subclass whose only addition is startVideo, which begins playback
 * through the inherited startPlayLogic; both constructors pass straight to the parent.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of the floating video window.
 */
public class FloatingVideo extends StandardGSYVideoPlayer {

    public FloatingVideo(Context context) {
        super(context);
    }

    public FloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startVideo() {
        startPlayLogic();
    }
}
