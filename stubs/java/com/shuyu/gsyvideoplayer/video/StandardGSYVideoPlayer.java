/*
 * Replaces GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer.video). A plain
 * stand-in written for this project: the cover image with a play/pause button, a top bar (back,
 * title) and a bottom bar (time, seek bar, length, fullscreen), built in code; the picture itself
 * is never drawn (see GSYBaseVideoPlayer). A tap shows the controls, which hide again while playing.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Locale;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private FrameLayout thumbContainer;
    private ImageView startButton;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private ImageView backButton;
    private TextView titleTextView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private ImageView fullscreenButton;
    private float downX;
    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setControlsVisible(false);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(pad * 6, pad * 6, Gravity.CENTER));
        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        topBar.addView(backButton);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(pad, 0, 0, 0);
        currentTimeView = timeText(context);
        seekBar = new SeekBar(context);
        totalTimeView = timeText(context);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottomBar.addView(currentTimeView);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(totalTimeView);
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    OrientationUtils orientation = new OrientationUtils((Activity) getContext(), StandardGSYVideoPlayer.this);
                    orientation.resolveByClick();
                    fire(orientation.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            ? VideoAllCallBack::onEnterFullscreen : VideoAllCallBack::onQuitFullscreen);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                fire(VideoAllCallBack::onClickSeekbar);
                seekTo((long) bar.getProgress() * getDuration() / 100);
                showControlsForAWhile();
            }
        });
        updateViews();
    }

    private TextView timeText(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(formatTime(0));
        return view;
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                fire(VideoAllCallBack::onClickStop);
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                fire(VideoAllCallBack::onClickResume);
                onVideoResume();
                break;
            case CURRENT_STATE_ERROR:
                fire(VideoAllCallBack::onClickStartError);
                startPlayLogic();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                fire(VideoAllCallBack::onClickStartIcon);
                startPlayLogic();
                break;
        }
        showControlsForAWhile();
    }

    /**
     * A horizontal drag seeks (when touch seeking is on); a tap on the cover starts, a tap while
     * started shows the controls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // Only a horizontal drag is handled here, and only once the finger lifts.
            // GSYVideoPlayer's player also seeks while the finger moves, scaled by its seek ratio,
            // and turns vertical drags into volume or brightness changes with
            // onTouchScreenSeekVolume and onTouchScreenSeekLight; this player never sends those
            // two events.
            if (mIsTouchWiget && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && getDuration() > 0) {
                seekTo(getCurrentPositionWhenPlaying() + (long) (dx / getWidth() * getDuration()));
                fire(VideoAllCallBack::onTouchScreenSeekPosition);
            } else if (mCurrentState == CURRENT_STATE_NORMAL) {
                fire(VideoAllCallBack::onClickStartThumb);
                startPlayLogic();
            } else {
                fire(VideoAllCallBack::onClickBlank);
                showControlsForAWhile();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showControlsForAWhile() {
        setControlsVisible(true);
        removeCallbacks(hideControls);
        postDelayed(hideControls, mDismissControlTime);
    }

    private void setControlsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        topBar.setVisibility(visibility);
        bottomBar.setVisibility(visibility);
        startButton.setVisibility(visibility);
    }

    @Override
    protected void updateViews() {
        if (startButton == null) {
            return;
        }
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (!playing) {
            setControlsVisible(true);
        }
        int duration = getDuration();
        int position = getCurrentPositionWhenPlaying();
        currentTimeView.setText(formatTime(position));
        totalTimeView.setText(formatTime(duration));
        seekBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ImageView getBackButton() {
        return backButton;
    }

    @Override
    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    @Override
    public TextView getTitleTextView() {
        return titleTextView;
    }
}
