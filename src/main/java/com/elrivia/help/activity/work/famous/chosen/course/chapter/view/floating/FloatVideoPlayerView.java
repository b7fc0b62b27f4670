/*
 * Shows video playback in a floating window by creating a FloatingVideo in code and filling this
 * FrameLayout with it, centred. startPlayer() loads the chapter's video source from the
 * FloatCacheBean, seeks to the cached start time and starts playback. onPause() and onResume()
 * forward to the player's current player. Unlike the audio view, it tracks no position and ignores
 * icon clicks.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.bean.FloatCacheBean;

public class FloatVideoPlayerView extends FrameLayout implements IPlayerRelated {
    FloatingVideo videoPlayer;
    private FloatCacheBean floatCacheBean;

    public FloatVideoPlayerView(Context context) {
        super(context);
        init();
    }

    public FloatVideoPlayerView(Context context, FloatCacheBean floatCacheBean) {
        super(context);
        this.floatCacheBean = floatCacheBean;
        init();
    }

    public FloatVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The player is built in code, not inflated, and sized to match its parent.
        videoPlayer = new FloatingVideo(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(videoPlayer, params);
        videoPlayer.setIsTouchWiget(false);
    }

    public void onPause() {
        videoPlayer.getCurrentPlayer().onVideoPause();
    }

    public void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    public void startPlayer() {
        // Only the bean-taking constructor sets floatCacheBean; otherwise this call does nothing.
        if (floatCacheBean != null) {
            videoPlayer.setUp(floatCacheBean.getChangeChapterBean().getResVideo(), true,
                    floatCacheBean.getChangeChapterBean().getResName());
            videoPlayer.setSeekOnStart(floatCacheBean.getStartTime());
            videoPlayer.startVideo();
        }
    }

    /**
     * Deliberately empty: icon clicks have no effect on the video view.
     */
    @Override
    public void onIconClicked() {

    }
}
