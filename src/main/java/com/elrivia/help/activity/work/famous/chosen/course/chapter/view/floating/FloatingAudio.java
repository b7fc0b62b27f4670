package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of the floating audio window: the standard controls in a small strip.
 */
public class FloatingAudio extends StandardGSYVideoPlayer {

    public FloatingAudio(Context context) {
        super(context);
    }

    public FloatingAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAudio() {
        startPlayLogic();
    }
}
