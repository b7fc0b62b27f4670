// Stand-in for the Polyv live SDK's live login result. Not the vendor's code.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelType;

    public PLVLiveLoginResult(PLVLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
