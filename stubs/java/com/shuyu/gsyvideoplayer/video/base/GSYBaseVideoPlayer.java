/*
 * Replaces GSYVideoPlayer's player base (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer). A
 * plain stand-in written for this project: it decodes and renders nothing. Starting reads the
 * media's length with MediaMetadataRetriever (an error if it can't), then a clock plays it through
 * at the set speed, reporting states, progress and the end to the listeners as a player would.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * No buffering state exists here, because the clock never waits for data. GSYVideoPlayer's
     * player has CURRENT_STATE_PLAYING_BUFFERING_START, with the value 3, for that case.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int TICK_MS = 500;

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIsTouchWiget = true;
    protected int mDismissControlTime = 2500;
    protected VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private long seekOnStart;
    private int position;
    private int duration;
    private float speed = 1f;
    private int session;
    private boolean pauseWhenPrepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = (int) Math.min(duration, position + TICK_MS * speed);
            reportProgress();
            if (position >= duration) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                fire(VideoAllCallBack::onAutoComplete);
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setThumbImageView(View view);

    public abstract ImageView getBackButton();

    public abstract ImageView getFullscreenButton();

    public abstract TextView getTitleTextView();

    /** Called after each change of state or position. */
    protected abstract void updateViews();

    /**
     * cacheWithPlay is ignored here; in GSYVideoPlayer, true makes playback go through a local
     * proxy cache of the media.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        onVideoReset();
        mUrl = url;
        mTitle = title;
        getTitleTextView().setText(title);
        return !TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return mUrl;
    }

    public void startPlayLogic() {
        handler.removeCallbacks(tick);
        final int id = ++session;
        pauseWhenPrepared = false;
        GSYVideoManager.setCurrentPlayer(this);
        setState(CURRENT_STATE_PREPAREING);
        fire(VideoAllCallBack::onStartPrepared);
        final String url = mUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int length = readDuration(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id == session) {
                            onPrepared(length);
                        }
                    }
                });
            }
        }).start();
    }

    private void onPrepared(int length) {
        if (length <= 0) {
            setState(CURRENT_STATE_ERROR);
            fire(VideoAllCallBack::onPlayError);
            return;
        }
        duration = length;
        position = (int) Math.min(seekOnStart, length);
        seekOnStart = 0;
        setState(pauseWhenPrepared ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
        fire(VideoAllCallBack::onPrepared);
        if (!pauseWhenPrepared) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private static int readDuration(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            Debuger.printfLog("no media at " + url + ": " + e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** While preparing, the pause takes effect once prepared. */
    public void onVideoPause() {
        pauseWhenPrepared = mCurrentState == CURRENT_STATE_PREPAREING;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(tick);
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        pauseWhenPrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** Stops and goes back to the start; no event is sent. */
    public void onVideoReset() {
        session++;
        handler.removeCallbacks(tick);
        position = 0;
        duration = 0;
        setState(CURRENT_STATE_NORMAL);
    }

    /** Stops; playback left before its end is reported with onComplete. */
    public void release() {
        boolean wasPlaying = isInPlayingState();
        onVideoReset();
        if (wasPlaying) {
            fire(VideoAllCallBack::onComplete);
        }
    }

    public void seekTo(long target) {
        if (duration > 0) {
            position = (int) Math.max(0, Math.min(duration, target));
            reportProgress();
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    /**
     * This always returns this player. In GSYVideoPlayer it returns the fullscreen or small-window
     * player while one of those separate views is showing.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE ? position : 0;
    }

    public int getDuration() {
        return duration;
    }

    /** Where the next start begins, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /**
     * Only speed is kept, and it only scales the clock. soundTouch is ignored, whereas in
     * GSYVideoPlayer it asks the decoder to keep the audio pitch at the new speed.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        this.speed = speed;
    }

    /** Whether a horizontal drag over the player seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** How long the controls stay after a tap while playing, in ms. */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    private void reportProgress() {
        if (progressListener != null && duration > 0) {
            // secProgress is always 0 here; in GSYVideoPlayer it carries the buffered percentage.
            progressListener.onProgress((int) (position * 100L / duration), 0, position, duration);
        }
        updateViews();
    }

    private void setState(int state) {
        mCurrentState = state;
        Debuger.printfLog("state " + state + " " + mUrl);
        updateViews();
    }

    /** One VideoAllCallBack event, e.g. VideoAllCallBack::onPrepared. */
    protected interface Event {
        void send(VideoAllCallBack callBack, String url, Object... objects);
    }

    /** Sends the event with the url, the title and this player. */
    protected void fire(Event event) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mUrl, mTitle, this);
        }
    }
}
