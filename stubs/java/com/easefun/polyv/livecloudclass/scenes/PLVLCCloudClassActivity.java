// Stand-in for the Polyv cloud-class scene (live and playback): opens the plain scene screen naming
// the channel and the viewer. Needs a manifest entry. Not the vendor's code.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.PLVPlainSceneActivity;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

public class PLVLCCloudClassActivity extends PLVPlainSceneActivity {
    private static final String SCENE = "云课堂";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar) {
        if (channelType == null) {
            return PLVLaunchResult.error("channelType is null");
        }
        return launch(activity, PLVLCCloudClassActivity.class, SCENE, channelId, null, viewerId, viewerName, viewerAvatar);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType,
                                                 String vid, String viewerId, String viewerName, String viewerAvatar,
                                                 PLVPlaybackListType listType) {
        if (channelType == null) {
            return PLVLaunchResult.error("channelType is null");
        }
        // This stub drops listType and viewerAvatar. The SDK's scene passes both on to the screen
        // it opens.
        return launch(activity, PLVLCCloudClassActivity.class, SCENE, channelId, vid == null ? "" : vid,
                viewerId, viewerName, viewerAvatar);
    }
}
