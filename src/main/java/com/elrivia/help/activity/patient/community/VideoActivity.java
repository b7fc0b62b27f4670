/*
 * Plays a video from a path passed in the intent, full screen under a black status bar. Before
 * playback it checks the network type. While Constants.NETNOTICE is false, a mobile connection
 * shows a notice dialog once and then sets the flag; Wi-Fi shows the loading indicator; no network
 * shows a toast and finishes. The loading indicator is hidden when the VideoView is prepared or
 * reports an error.
 */
package com.elrivia.help.activity.patient.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.NetNoticeDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.gallenix.net.NetUtils;

public class VideoActivity extends BaseActivity {
    String path = null;
    @BindView(R.id.video_net)
    VideoView videoNet;
    private MediaController localMediaController;
    private NetNoticeDialog netNoticeDialog;
    private final Handler handler = new Handler();

    /**
     * A null path shows a toast and starts nothing, so a launch through here always carries a path
     * extra.
     */
    public static void launch(Context context, String path) {
        if (path == null) {
            ToastUtil.showMessage("链接已失效");
            return;
        }
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        // Once the notice has been shown, later launches skip the network check and go straight to
        // the loading indicator.
        if (Constants.NETNOTICE) {
            showLoading();
        }
        if (!Constants.NETNOTICE) {
            NetUtils.NetType netType = NetUtils.getAPNType(this);
            switch (netType) {
                case CMNET:
                case CMWAP:
                    netNoticeDialog = new NetNoticeDialog(this);
                    netNoticeDialog.showLoading();
                    netNoticeDialog.show();
                    Constants.NETNOTICE = true;
                    // The dialog closes itself after 5000 ms. onDestroy removes this pending
                    // callback so it does not run after the screen is gone.
                    handler.postDelayed(() -> netNoticeDialog.dismiss(), 5000);
                    break;
                case WIFI:
                    showLoading();
                    break;
                case NONE:
                    ToastUtil.showLongMessage("当前无网络链接");
                    finish();
                    break;
            }
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();

        path = getIntent().getStringExtra("path");
        localMediaController = new MediaController(this);
        videoNet.setMediaController(localMediaController);
        videoNet.setVideoPath(path);
        videoNet.start();
        // VideoView prepares asynchronously, so listeners set just after start still receive the
        // prepared or error callback.
        videoNet.setOnPreparedListener(mp -> hideLoading());
        // Returning false lets VideoView go on with its own error handling after the toast.
        videoNet.setOnErrorListener((mp, what, extra) -> {
            hideLoading();
            ToastUtil.showLongMessage("视频加载错误，请重试");
            return false;
        });
        localMediaController.hide();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending delayed dismiss, then dismisses the dialog directly if one was
        // created, so neither outlives the activity.
        handler.removeCallbacksAndMessages(null);
        if (netNoticeDialog != null) {
            netNoticeDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
