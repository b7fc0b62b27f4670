/*
 * Plays one course video full-page with GSYVideoPlayer and reports how much of it was watched.
 * launch packs the title, URL, id, start percentage and course ids into an Intent. initialize
 * reads them back, and init sets up the player, its listeners and the orientation helper, then
 * starts playback. The first progress callback records the duration and restarts playback at the
 * saved percentage. On pause, the watched percentage (or 100 once onComplete stored it) goes out
 * as a local broadcast, and back leaves fullscreen before the screen may close.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.train.VideoCallBack;
import com.elrivia.help.activity.medical.association.train.impl.CoverVideoContract;
import com.elrivia.help.activity.medical.association.train.impl.CoverVideoPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class CoverVideoActivity
        extends MvpActivity<CoverVideoPresenterImpl>
        implements VideoCallBack.OnPlayError, CoverVideoContract.View {

    @BindView(R.id.scv_player)
    SampleCoverVideo videoPlayer;

    /**
     * mProgress holds the raw float percentage computed at the last pause; progress is its
     * truncated int, or the value handed to onComplete.
     */
    private float mProgress = 0;
    /**
     * duration stays 0 until the first progress callback, and that zero is what lets the
     * seek-and-restart happen just once.
     */
    private int duration;
    /**
     * position is a start point in percent of the video length, not in milliseconds.
     */
    private int position;
    private String videoPath = null;
    private String name = null;
    private int progress = 0;
    private String videoId = null;

    OrientationUtils orientationUtils;

    private String courseChapterId;
    private String courseId;
    private String communityId;

    /**
     * The extra keys here must match the strings initialize reads back.
     */
    public static void launch(FragmentActivity activity,
                              String name,
                              String videoPath,
                              String videoId,
                              int position,
                              String courseChapterId, String courseId, String communityId) {
        Intent intent = new Intent(activity, CoverVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        intent.putExtra("videoId", videoId);
        intent.putExtra("courseChapterId", courseChapterId);

        intent.putExtra("courseId", courseId);
        intent.putExtra("communityId", communityId);

        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        // A missing position extra becomes 0, so the later seek lands at the start; missing string
        // extras stay null.
        videoPath = getIntent().getStringExtra("videoPath");
        position = getIntent().getIntExtra("position", 0);
        name = getIntent().getStringExtra("name");
        videoId = getIntent().getStringExtra("videoId");
        courseChapterId = getIntent().getStringExtra("courseChapterId");
        courseId = getIntent().getStringExtra("courseId");
        communityId = getIntent().getStringExtra("communityId");
        init();
    }

    @Override
    public CoverVideoPresenterImpl initPresenter() {
        return new CoverVideoPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_cover_video;
    }

    private void init() {
        // 封面视频
        videoPlayer.setUp(videoPath, true, name);
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // 首次拿到时长后，从上次观看的百分比位置开始播放
                if (CoverVideoActivity.this.duration == 0) {
                    // Once a nonzero duration is stored, this branch stops running, so later
                    // progress callbacks don't seek again.
                    CoverVideoActivity.this.duration = duration;
                    // Example: a 200000 ms video with position 30 seeks to 200000 * 30 / 100 =
                    // 60000 ms, then playback is restarted from there.
                    videoPlayer.setSeekOnStart(duration * CoverVideoActivity.this.position / 100);
                    videoPlayer.startPlayLogic();
                }
            }
        });
        // VideoCallBack gets the video id and this activity as its error listener, so playback
        // failures end in onError's toast.
        VideoCallBack videoCallBack = new VideoCallBack(this, videoId);
        videoCallBack.setPlayError(this);
        videoPlayer.setVideoAllCallBack(videoCallBack);


        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // orientationUtils has to exist before the fullscreen and back handlers run, because both
        // use it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // 设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setIsTouchWiget(true);

        // 返回按键功能监听
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Playback first starts from the beginning; the progress listener above then restarts it
        // at the saved percentage.
        videoPlayer.startPlayLogic();
    }


    /**
     * Stores the final percentage that onPause checks first; 100 is broadcast as is, without
     * reading the player position.
     */
    public void onComplete(int progress) {
        CoverVideoActivity.this.progress = progress;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (progress == 100) {
            sendBroadCast(progress);
        } else {
            // Reports only while playing and with a known duration, which also keeps the division
            // below off a zero duration.
            if (videoPlayer.getCurrentPlayer().isInPlayingState() && duration > 0) {
                // Example: at 45000 ms of a 180000 ms video this gives 25.0, stored as 25.
                mProgress = videoPlayer.getCurrentPositionWhenPlaying() * 1.0f / duration * 100;
                CoverVideoActivity.this.progress = (int) mProgress;

                sendBroadCast(progress);
            }
        }

        // The player is paused only after the check above, which needs it still in its playing
        // state.
        videoPlayer.onVideoPause();
    }

    /**
     * LocalBroadcastManager delivers this only to receivers in the same app process registered for
     * this action string.
     */
    private void sendBroadCast(int progress) {
        Intent intent = new Intent("com.elrivia.help.notice.coursefresh");
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        //释放所有
        GSYVideoManager.releaseAllVideos();
        // orientationUtils is null if init never ran, hence the guard.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back clicks the fullscreen button, whose handler asks orientationUtils to
        // rotate back, and the screen stays open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Removing the callback before finishing stops VideoCallBack from reporting anything while
        // the screen closes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onError() {
        ToastUtil.showLongMessage("视频播放错误");
    }
}
