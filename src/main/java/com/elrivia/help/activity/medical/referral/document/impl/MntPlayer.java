/*
 * Holds at most one Android MediaPlayer for voice playback. Each play releases the previous
 * player, prepares the new source synchronously and starts it. On completion or on any setup
 * failure, the player is released before the optional listener is told.
 */
package com.elrivia.help.activity.medical.referral.document.impl;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice record at a time: a new play stops the one before.
 */
public class MntPlayer {
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public void playVoice(String path) {
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            // The player is released before the listener runs, so the listener gets an already
            // released player but may start another voice at once.
            stop();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            // A failure releases the half-built player silently, and the completion listener is
            // not called.
            stop();
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
