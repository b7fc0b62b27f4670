/*
 * Declares the view and presenter pair for the call screen: the presenter sends a video heartbeat,
 * and the view receives its boolean result and can be told to close.
 */
package com.elrivia.help.activity.call.impl;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.welriren.tjl.easevideo.ui.bean.VideoHeartbeatRequest;

public class PatientCallContract {
    public interface View extends IBaseView {
        void videoHeartbeatResult(Boolean bean);
        void finishActivity();
    }

    public interface Presenter extends IBasePresenter<View> {
        void videoHeartbeat(VideoHeartbeatRequest heartbeatRequest,boolean isHangup);
    }
}
