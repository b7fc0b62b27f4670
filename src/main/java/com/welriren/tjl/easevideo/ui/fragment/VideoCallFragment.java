package com.welriren.tjl.easevideo.ui.fragment;

/**
 * A video call: the call of EaseCallFragment with the camera on. The pictures are a device that is not
 * here, so the screen shows the peer's card in their place.
 */
public class VideoCallFragment extends EaseCallFragment {

    @Override
    protected boolean isVideoCall() {
        return true;
    }
}
