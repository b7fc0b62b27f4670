/*
 * Shows a short audio lesson in a floating window: init() inflates the layout into this
 * LinearLayout and binds the title, close icon and FloatingAudio player. startPlayer() sets up the
 * player from the FloatCacheBean (voice source, start offset, speed) and keeps currentPosition
 * updated from progress callbacks. Tapping the title opens CourseDetailActivity with that
 * position. The close icon pauses and destroys the floating window, and onIconClicked() shows or
 * hides the title and close icon together. Only the bean-taking constructor gives the view
 * anything to play; the others leave floatCacheBean null.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.CourseDetailActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.bean.FloatCacheBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil.FloatWindow;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class FloatAudioPlayerView extends LinearLayout implements IPlayerRelated {


    private ImageView ivAudio;
    private ImageView ivCross;
    private TextView tvAudioTitle;
    private FloatingAudio audioPlayer;
    private View view;
    private FloatCacheBean floatCacheBean;
    /**
     * Last playback position reported by the progress listener set in startPlayer(); it stays 0
     * until the first callback and is what the title click passes on.
     */
    private int currentPosition;


    public FloatAudioPlayerView(Context context) {
        super(context);
        init();
    }

    public FloatAudioPlayerView(Context context, FloatCacheBean floatCacheBean) {
        super(context);
        // The bean must be assigned before init(), because initViews() reads it to fill in the
        // title text.
        this.floatCacheBean = floatCacheBean;
        init();
    }

    public FloatAudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // If inflation or binding throws, the exception is only printed, so the view fields stay
        // null.
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing this as the root attaches the inflated layout as a child of this view.
            view = inflater.inflate(R.layout.layout_audio_float_window, this);
            initViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initViews(View view) {
        ivAudio = view.findViewById(R.id.ivAudio);
        ivCross = view.findViewById(R.id.ivCross);
        tvAudioTitle = view.findViewById(R.id.tvAudioTitle);
        audioPlayer = view.findViewById(R.id.floatingAudio);
        audioPlayer.setIsTouchWiget(false);

        if (floatCacheBean != null) {
            tvAudioTitle.setText(floatCacheBean.getChangeChapterBean().getResTitle());
        }

        ivCross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Pauses only when a bean was supplied; FloatWindow.destroy() runs in either
                    // case.
                    if (floatCacheBean != null && audioPlayer != null) {
                        audioPlayer.onVideoPause();
                    }
                    FloatWindow.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvAudioTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//跳转课题详情
                // Sends the course and chapter ids and the speed ratio from the bean, plus the
                // last position recorded by the progress listener.
                CourseDetailActivity.launch(getContext(), floatCacheBean.getCourseId(),
                        floatCacheBean.getChapterId(), currentPosition, floatCacheBean.getRatio());
            }
        });
    }

    /**
     * Pause and resume act on getCurrentPlayer() rather than on audioPlayer itself.
     */
    public void onPause() {
        audioPlayer.getCurrentPlayer().onVideoPause();
    }

    public void onResume() {
        audioPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    public void startPlayer() {
        // Without a bean there is no source to play, so nothing is set up.
        if (floatCacheBean == null || audioPlayer == null) return;
        audioPlayer.setUp(floatCacheBean.getChangeChapterBean().getResVoice(), true,
                floatCacheBean.getChangeChapterBean().getResName());
        // Seek and speed are set before startAudio() so that playback begins at the cached start
        // time and at the cached ratio.
        audioPlayer.setSeekOnStart(floatCacheBean.getStartTime());
        audioPlayer.setSpeedPlaying(floatCacheBean.getRatio(), false);
        audioPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) { //获取到当前的位置
                // The qualified this is needed because the callback parameter shadows the field of
                // the same name.
                FloatAudioPlayerView.this.currentPosition = currentPosition;
            }
        });
        audioPlayer.startAudio();
    }


    @Override
    public void onIconClicked() {
        try {
            // The close icon's visibility is the single toggle state: when it is visible, both
            // views are hidden, and otherwise both are shown.
            if (ivCross.getVisibility() == VISIBLE) {
                tvAudioTitle.setVisibility(GONE);
                ivCross.setVisibility(GONE);
            } else {
                tvAudioTitle.setVisibility(VISIBLE);
                ivCross.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
