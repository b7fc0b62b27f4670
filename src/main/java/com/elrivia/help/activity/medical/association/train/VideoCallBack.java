/*
 * Receives the GSY video player's event callbacks for a playback screen, and most events are
 * ignored. Auto-completion and completion both report 100 to the hosting CoverVideoActivity, and a
 * play error is passed to an optional OnPlayError. The context must be a CoverVideoActivity,
 * because the completion handlers cast it to that type.
 */
package com.elrivia.help.activity.medical.association.train;

import androidx.fragment.app.FragmentActivity;

import com.elrivia.help.activity.medical.association.train.view.CoverVideoActivity;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class VideoCallBack implements VideoAllCallBack {
    /**
     * Stored as a FragmentActivity but cast to CoverVideoActivity when playback ends, so any other
     * activity type throws ClassCastException at that point.
     */
    private FragmentActivity mContext; //上下文
    private String mKey;
    /**
     * Optional; while it is null, play errors reach nothing.
     */
    private OnPlayError playError;

    public OnPlayError getPlayError() {
        return playError;
    }

    public void setPlayError(OnPlayError playError) {
        this.playError = playError;
    }

    public VideoCallBack(FragmentActivity mContext, String mKey) {
        this.mContext = mContext;
        this.mKey = mKey;
    }


    //点击了空白
    @Override
    public void onClickBlank(String url, Object... objects) {

    }


    //点击了空白全屏
    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    //点击了继续
    @Override
    public void onClickResume(String url, Object... objects) {

    }


    //点击了继续全屏
    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    //点击了进度条
    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }


    //点击了全屏进度条
    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }


    //点击了播放错误
    @Override
    public void onClickStartError(String url, Object... objects) {

    }


    //点击了开始按键播放，播放中，播放错误，播放暂停都会触发
    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }


    //播放缩略图
    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }


    //点击了暂停
    @Override
    public void onClickStop(String url, Object... objects) {

    }


    //点击了全屏的暂停
    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }


    //播放完了
    @Override
    public void onAutoComplete(String url, Object... objects) {
        ((CoverVideoActivity) mContext).onComplete(100);
    }

    //全屏
    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }


    /**
     * 进入小窗口
     */
    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }


    //准备完成，这时候已经开始播放了
    @Override
    public void onPrepared(String url, Object... objects) {

    }

    /**
     * 退出全屏
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }


    //退出小窗口
    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }


    //开始加载
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    //触摸调整亮度
    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    //触摸调整进度
    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    //触摸调整声音
    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    /**
     * Reports the same 100 as onAutoComplete, so both end-of-playback events mark the video as
     * fully watched.
     */
    @Override
    public void onComplete(String url, Object... objects) {
        ((CoverVideoActivity) mContext).onComplete(100);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // The null check lets playback run without an error listener being set.
        if (playError != null) {
            playError.onError();
        }
    }

    /**
     * Hook for playback failures; it carries no details about the error.
     */
    public interface OnPlayError {
        void onError();
    }
}
