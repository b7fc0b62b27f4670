// Stand-in for the Polyv live scenes' screens (the player and the vendor's live service are not
// here): a plain screen built in code naming the scene, the channel, the recording and the viewer.
// Not the vendor's code.
package com.easefun.polyv.livecommon.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;

/**
 * launch checks its inputs in order and returns the first failure as an error result without
 * starting anything. On success it starts the scene screen with the extras below; the avatar is
 * not passed on. The screen lists them as text with a close button and plays nothing.
 */
public abstract class PLVPlainSceneActivity extends Activity {
    public static final String EXTRA_SCENE = "plv_scene";
    public static final String EXTRA_CHANNEL_ID = "plv_channel_id";
    public static final String EXTRA_VID = "plv_vid";
    public static final String EXTRA_VIEWER_ID = "plv_viewer_id";
    public static final String EXTRA_VIEWER_NAME = "plv_viewer_name";

    /** vid is null for a live stream. */
    protected static PLVLaunchResult launch(Activity from, Class<? extends PLVPlainSceneActivity> scene, String sceneName,
                                            String channelId, String vid, String viewerId, String viewerName,
                                            String viewerAvatar) {
        if (from == null) {
            return PLVLaunchResult.error("activity is null");
        }
        if (!PLVLiveChannelConfigFiller.hasAccount()) {
            return PLVLaunchResult.error("account is not set up");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId is empty");
        }
        // A null vid means a live stream and an empty one is refused. Because launchPlayback turns
        // a null vid into an empty one, playback with a null vid fails here.
        if (vid != null && vid.isEmpty()) {
            return PLVLaunchResult.error("vid is empty");
        }
        if (TextUtils.isEmpty(viewerId) || TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewer is not given");
        }
        from.startActivity(new Intent(from, scene)
                .putExtra(EXTRA_SCENE, sceneName)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_VID, vid)
                .putExtra(EXTRA_VIEWER_ID, viewerId)
                .putExtra(EXTRA_VIEWER_NAME, viewerName));
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String vid = intent.getStringExtra(EXTRA_VID);
        setTitle(intent.getStringExtra(EXTRA_SCENE));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        addLine(root, intent.getStringExtra(EXTRA_SCENE) + (vid == null ? " · 直播" : " · 回放"), 20);
        addLine(root, "频道 " + intent.getStringExtra(EXTRA_CHANNEL_ID), 16);
        if (vid != null) {
            addLine(root, "回放 " + vid, 16);
        }
        addLine(root, "观众 " + intent.getStringExtra(EXTRA_VIEWER_NAME) + "（" + intent.getStringExtra(EXTRA_VIEWER_ID) + "）", 16);
        addLine(root, "本机不播放直播画面", 12);
        Button close = new Button(this);
        close.setText("退出");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close);
        setContentView(root);
    }

    private void addLine(LinearLayout root, String text, int sizeSp) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextSize(sizeSp);
        line.setTextColor(Color.WHITE);
        line.setGravity(Gravity.CENTER);
        line.setPadding(0, 8, 0, 8);
        root.addView(line);
    }
}
