// Stand-in for the Polyv live SDK's scenes and the channel types each can show. Not the vendor's code.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS, ECOMMERCE;

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType type) {
        return type == PLVLiveChannelType.ALONE || type == PLVLiveChannelType.PPT;
    }

    public static boolean isLiveEcommerceSceneSupportType(PLVLiveChannelType type) {
        return type == PLVLiveChannelType.ALONE;
    }
}
