/*
 * Replaces GSYVideoPlayer's player manager (com.shuyu.gsyvideoplayer.GSYVideoManager). A stand-in
 * written for this project: one player plays at a time; starting another releases the last.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer current;

    /** Called by a player when it starts. */
    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            GSYBaseVideoPlayer player = current;
            current = null;
            player.release();
        }
    }
}
