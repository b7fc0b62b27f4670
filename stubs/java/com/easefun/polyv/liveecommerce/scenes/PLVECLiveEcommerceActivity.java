// Stand-in for the Polyv live e-commerce scene (live and playback): opens the plain scene screen
// naming the channel and the viewer. Needs a manifest entry. Not the vendor's code.
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.PLVPlainSceneActivity;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

public class PLVECLiveEcommerceActivity extends PLVPlainSceneActivity {
    private static final String SCENE = "直播带货";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, String viewerId,
                                             String viewerName, String viewerAvatar) {
        return launch(activity, PLVECLiveEcommerceActivity.class, SCENE, channelId, null, viewerId, viewerName, viewerAvatar);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, String vid, String viewerId,
                                                 String viewerName, String viewerAvatar, PLVPlaybackListType listType) {
        return launch(activity, PLVECLiveEcommerceActivity.class, SCENE, channelId, vid == null ? "" : vid,
                viewerId, viewerName, viewerAvatar);
    }
}
