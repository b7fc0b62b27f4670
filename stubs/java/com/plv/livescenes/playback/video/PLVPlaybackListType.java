// Stand-in for the Polyv live SDK's playback list types. Not the vendor's code.
package com.plv.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK, VOD
}
