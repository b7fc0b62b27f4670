/*
 * Replaces GSYVideoPlayer's progress listener (com.shuyu.gsyvideoplayer.listener). A stand-in
 * written for this project.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent, currentPosition and duration in ms. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
