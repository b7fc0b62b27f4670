// Stand-in for the Polyv live SDK's playback login result. Not the vendor's code.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVPlaybackLoginResult {
    private final PLVLiveChannelType channelType;

    public PLVPlaybackLoginResult(PLVLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
