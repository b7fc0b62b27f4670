/*
 * Stand-in for EaseUI 3.x's EaseVoiceRecorder, written for this project (the forked kit is not
 * served): records a voice clip (AMR) with the platform MediaRecorder into the app's files. Stopping
 * gives the length in whole seconds, or 401 when no sound file was written (no microphone or no
 * permission).
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class EaseVoiceRecorder {
    public static final int FILE_INVALID = 401;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;

    /** The handler is the caller's; amplitude updates are not sent to it. */
    public EaseVoiceRecorder(Handler handler) {
    }

    public String startRecording(Context context) throws IOException {
        discardRecording();
        File dir = new File(context.getFilesDir(), "voice");
        dir.mkdirs();
        file = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        return file.getAbsolutePath();
    }

    public void discardRecording() {
        release();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        release();
        if (file == null || !file.isFile() || file.length() == 0) {
            if (file != null) {
                file.delete();
            }
            return FILE_INVALID;
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
