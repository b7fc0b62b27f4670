// Stand-in for the Polyv live SDK's channel types (the stand-in's login gives every channel ALONE, a
// plain live channel). Not the vendor's code.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    ALONE, PPT
}
